/*
 * Injection hook for DorlaTroApp; SingletonC implements it to inject the application object.
 */
package com.dorlatro.android;

public interface DorlaTroApp_GeneratedInjector {
    void injectDorlaTroApp(DorlaTroApp application);
}
