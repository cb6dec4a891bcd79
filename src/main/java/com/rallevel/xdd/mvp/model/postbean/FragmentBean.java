/*
 * An event carrying one page index, fixed in the constructor.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * Asks the main screen to show this tab page.
 */
public class FragmentBean {
    public int page;

    public FragmentBean(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
