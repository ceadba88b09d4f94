package com.jalranix.foryou.utils;

import com.jalranix.foryou.data.BaseDT;

/**
 * 回调接口
 */
public interface LoaderListener {
    /**
     * 回调函数
     * @param errorCode  状态码：200为成功；errorCode = -6停止加载；其他为网络或登录的错误码。
     * @param content       返回数据
     */
    public void networkCallback(int errorCode, BaseDT content);
}
