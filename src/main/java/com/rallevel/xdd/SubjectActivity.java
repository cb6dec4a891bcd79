/*
 * Reuses LabelActivity's list, paging and refresh handling, changing only the layout, the title
 * taken from the "title" extra, and the request sent for each page.
 */
package com.rallevel.xdd;

/**
 * 专题: the stories of the subject of extra "id", under its extra "title", paged as a tag's are.
 */
public class SubjectActivity extends LabelActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initData() {
        // super reads id first, and loadPage then sends it for every page.
        super.initData();
        setTitleText(getIntent().getStringExtra("title"));
    }

    @Override
    public void loadPage(int page) {
        presenter.loadSubjectPage(id, page);
    }
}
