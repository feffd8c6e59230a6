/*
 * Fills the notification manager and order-change result fields of MyFirebaseMessagingService
 * after the service object already exists, since Android rather than Dagger constructs services.
 * injectMembers asks each stored Provider for a value and assigns it straight to the instance's
 * field, so those fields cannot be private. The static inject methods set one field each from a
 * value the caller already holds.
 */
package com.dorlatro.android.presentation.feature.push;

import com.dorlatro.android.presentation.feature.mycoupons.OrderChangedResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<OrderChangedResult> orderChangedResultProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<OrderChangedResult> orderChangedResultProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.orderChangedResultProvider = orderChangedResultProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<OrderChangedResult> orderChangedResultProvider) {
    return new MyFirebaseMessagingService_MembersInjector(notificationManagerProvider, orderChangedResultProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Fields are assigned in this order. If the first Provider throws, the second field is left
    // unset.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectOrderChangedResult(instance, orderChangedResultProvider.get());
  }

  public static void injectNotificationManager(MyFirebaseMessagingService instance,
      NotificationManager notificationManager) {
    // Plain assignment with no null check, so passing null clears the field.
    instance.notificationManager = notificationManager;
  }

  public static void injectOrderChangedResult(MyFirebaseMessagingService instance,
      OrderChangedResult orderChangedResult) {
    instance.orderChangedResult = orderChangedResult;
  }
}
