/*
 * Declares the method through which the messaging service receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.push;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
