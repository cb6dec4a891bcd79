/*
 * Holds one page of Joke rows plus the total page count from a paged fetch. Joke extends
 * ExchangeItem, so a row can be passed wherever an ExchangeItem is expected. Its counts and has_
 * flags can be set, so a screen can update a row in place after a like, dislike or share without
 * fetching the page again.
 */
package com.rallevel.model.bean;

import app.core.xdd.ui.adapter.item.ExchangeItem;

import java.util.List;

/**
 * One page of jokes, and how many pages there are; a page past the last one is empty.
 */
public class XddHomeXHBean {
    private int pageCount;
    private List<Joke> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<Joke> getList() {
        return list;
    }

    /**
     * A joke row: its text, its image (if any), its counts and whether this user liked or disliked
     * it, as the detail screen shows them.
     */
    public static class Joke extends ExchangeItem {
        private int id;
        private int jokeType;
        private String text;
        private String img_url;
        private int praise_count;
        private int low_count;
        private int share_count;
        /**
         * has_praise and has_low are this user's own choices and can be changed; praise_huikui and
         * low_huikui have no setters, so only the fetched values are ever read.
         */
        private boolean has_praise;
        private boolean has_low;
        private boolean praise_huikui;
        private boolean low_huikui;

        public int getId() {
            return id;
        }

        public int getJokeType() {
            return jokeType;
        }

        public String getText() {
            return text;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public int getLow_count() {
            return low_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public boolean isHas_praise() {
            return has_praise;
        }

        public boolean isHas_low() {
            return has_low;
        }

        public boolean isPraise_huikui() {
            return praise_huikui;
        }

        public boolean isLow_huikui() {
            return low_huikui;
        }

        /**
         * Setters exist only for the three counts and the two has_ flags; id, jokeType, text,
         * img_url and the huikui flags keep the values they were fetched with.
         */
        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public void setLow_count(int low_count) {
            this.low_count = low_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public void setHas_praise(boolean has_praise) {
            this.has_praise = has_praise;
        }

        public void setHas_low(boolean has_low) {
            this.has_low = has_low;
        }
    }
}
