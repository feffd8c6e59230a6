/*
 * Injection hook for MainActivity; ActivityC implements it to inject the activity.
 */
package com.dorlatro.android;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
