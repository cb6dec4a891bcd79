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

    /** A joke row: its text, its image (if any) and its counts, as the detail screen shows them. */
    public static class Joke extends ExchangeItem {
        private int id;
        private int jokeType;
        private String text;
        private String img_url;
        private int praise_count;
        private int low_count;
        private int share_count;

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
    }
}
