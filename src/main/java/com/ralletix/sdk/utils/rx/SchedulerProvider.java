package com.ralletix.sdk.utils.rx;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Schedulers for Rx chains: io for work, ui for results.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
