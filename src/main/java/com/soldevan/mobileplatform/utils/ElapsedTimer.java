/*
 * Measures elapsed milliseconds by the system clock in segments running from start to pause. pause
 * adds the finished segment to both running totals. getElapsedRange returns those totals plus the
 * live segment, which it first refreshes if the timer is running.
 */
package com.soldevan.mobileplatform.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ElapsedTimer {

    private long    pausedElapsed;
    private long    segmentElapsed;
    public  boolean running;
    public  boolean started;
    private long    lapTime;
    private long    segmentStart;
    private long    totalElapsed;
    private List<String> laps;

    /**
     * Static and reassigned by every constructor, so all instances share one format object.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss.SS");

    public ElapsedTimer() {
        timeFormat = new SimpleDateFormat("mm:ss.SS");
        reset();
    }

    private long refreshSegment() {
        segmentElapsed = new Date().getTime() - segmentStart;
        return segmentElapsed;
    }

    public Pair<Long, Long> getElapsedRange() {
        refreshIfRunning();
        // While paused, segmentElapsed is 0 and the pair holds just the totals. Example: 3000 ms
        // from earlier segments plus a live 500 ms segment gives 3500 for each value.
        long segment = segmentElapsed;
        return new Pair<Long, Long>(pausedElapsed + segment, totalElapsed + segment);
    }

    public void reset() {
        this.running = false;
        this.started = false;
        this.segmentElapsed = 0L;
        this.segmentStart = 0L;
        this.totalElapsed = 0L;
        this.pausedElapsed = 0L;
        this.lapTime = 0L;
        if (this.laps == null) {
            this.laps = new ArrayList<>();
        } else {
            this.laps.clear();
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean isStarted() {
        return this.started;
    }

    public void pause() {
        this.running = false;
        // refreshSegment sets segmentElapsed, which the next line also adds to pausedElapsed
        // before it is zeroed, so getElapsedRange does not count it twice.
        this.totalElapsed += refreshSegment();
        this.pausedElapsed += this.segmentElapsed;
        this.segmentElapsed = 0L;
    }

    public void start() {
        this.running = true;
        this.started = true;
        this.segmentStart = new Date().getTime();
    }

    public void clear() {
        reset();
    }

    public void refreshIfRunning() {
        if (isRunning()) {
            refreshSegment();
        }
    }

}
