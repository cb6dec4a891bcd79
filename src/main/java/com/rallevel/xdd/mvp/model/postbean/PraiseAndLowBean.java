/*
 * Mutable event filled by setters: a joke id, a type string and whether the mark is added.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A like (jokeType 1, 2) or dislike (3) given (add) or taken back on a joke.
 */
public class PraiseAndLowBean {
    public String jokeId;
    /**
     * A String, so compare it with equals, not ==, against "1", "2" or "3".
     */
    public String jokeType;
    /**
     * False by default, meaning the mark is taken back.
     */
    public boolean add;


    public String getJokeId() {
        return jokeId;
    }

    public String getJokeType() {
        return jokeType;
    }

    public boolean isAdd() {
        return add;
    }

    public void setJokeId(String jokeId) {
        this.jokeId = jokeId;
    }

    public void setJokeType(String jokeType) {
        this.jokeType = jokeType;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
