/*
 * Generic over the payload, so this one interface serves any count answer that HttpResult wraps.
 */
package app.core.base.listener;

import com.rallevel.model.bean.HttpResult;

/**
 * Takes the answer of a count request (act/commonCount), or the message of a request that failed.
 */
public interface CountListener<T> {
    void onData(HttpResult<T> result);

    void onFailure(String message);
}
