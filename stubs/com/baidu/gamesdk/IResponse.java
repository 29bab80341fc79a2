// Stand-in for Baidu's game SDK (not served by any registry): the answer callback of its calls.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String message, T data);
}
