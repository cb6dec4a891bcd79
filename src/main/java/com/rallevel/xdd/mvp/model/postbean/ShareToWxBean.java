/*
 * Share request whose target type is fixed at construction; origin, id and jokeType start at 0 and
 * are set only as the origin needs them.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A share to WeChat: type 1 to a friend, 2 to the timeline; origin 1 the app image, 2 a joke page.
 */
public class ShareToWxBean {
    public int type;
    public int origin;
    /**
     * Left at 0 unless set; it has meaning when the origin is a joke page.
     */
    public int id;
    public int jokeType;

    public ShareToWxBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getOrigin() {
        return origin;
    }

    public int getId() {
        return id;
    }

    public int getJokeType() {
        return jokeType;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJokeType(int jokeType) {
        this.jokeType = jokeType;
    }
}
