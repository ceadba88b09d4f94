/*
 * Accumulates wall-clock time over methodStart and methodEnd pairs and logs it under the given
 * name; each end counts one run and adds the time since the last start.
 */
package com.jalranix.foryou.utils;

import com.tool.utils.LogUtil;

public class MethodTimerCounter {

    private long usedTime = 0;
    private long startTime = 0;
    private float runCounts = 0;
    private String methodName = MethodTimerCounter.class.getSimpleName();


    public MethodTimerCounter(String methodName) {
        this.methodName = methodName;
    }


    public void methodStart() {
        startTime = System.currentTimeMillis();
    }

    public void methodEnd() {
        runCounts++;
        usedTime += System.currentTimeMillis() - startTime;
        LogUtil.w(MethodTimerCounter.class, methodName + " usedTime=" + runCounts + "*" + usedTime);
    }

    /**
     * Logs the average instead of count and total; three runs totalling 30 ms log 10.0.
     */
    public void methodEnd2() {
        runCounts++;
        usedTime += System.currentTimeMillis() - startTime;
        LogUtil.w(MethodTimerCounter.class, methodName + " usedTime=" + usedTime / runCounts);
    }
}
