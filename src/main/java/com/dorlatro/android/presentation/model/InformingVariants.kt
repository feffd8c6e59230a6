/*
 * Bundles ready-made InformingDialogArguments for the coupon and order dialogs. Each preset is
 * built once, on first access to the object, and the same instance is shared by every caller. Each
 * preset is paired with one of the request-code constants below, and the presets differ in text,
 * gravity and number of actions.
 */
package com.dorlatro.android.presentation.model

import android.view.Gravity
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment.InformingDialogArguments

/**
 * Preset arguments for InformingDialogFragment. Each preset has its own requestCode, so results can
 * be told apart.
 */
object InformingVariants {
    /**
     * Codes must stay unique, since requestCode is the only field tying a result to its preset.
     * Only uniqueness matters; the values need not be consecutive.
     */
    const val HOW_TO_USE_REQUEST_CODE = 1234
    const val ORDER_PAYED_REQUEST_CODE = 1236
    const val ORDER_FAILED_REQUEST_CODE = 1237
    const val ORDER_CREATED_REQUEST_CODE = 1238
    /**
     * 3434 breaks the 12xx run of the other codes; that is allowed, but any new code must still
     * avoid every value listed here.
     */
    const val ALREADY_HAVE_ORDER_REQUEST_CODE = 3434
    const val BUSY_ORDER_REQUEST_CODE = 1239

    /**
     * The only preset that sets no gravity, so its title and content fall back to the defaults of
     * InformingDialogArguments. Its 15-minute validity must agree with the figure given in
     * orderCreated.
     */
    val howToUseCoupons: InformingDialogArguments = InformingDialogArguments(
        requestCode = HOW_TO_USE_REQUEST_CODE,
        title = "Как пользоваться купонами?",
        content = "1. Выберите кофейню\n\n" +
                "2. Выберите купоны из доступных и используйте их\n\n" +
                "3. Срок действия купона - 15 минут\n\n" +
                "4. Используемые купоны хранятся в разделе «Купоны» - «Мои купоны»\n\n" +
                "5. В кофейне откройте QR-код в разделе «Мои купоны» и покажите его продавцу",
        actionName = "Понятно",
    )

    /**
     * The only preset with a secondActionName, so it alone offers two actions: add a new coupon or
     * go back.
     */
    val alreadyHaveOrder: InformingDialogArguments =
        InformingDialogArguments(
            requestCode = ALREADY_HAVE_ORDER_REQUEST_CODE,
            title = "У вас уже есть добавленные купоны",
            titleGravity = Gravity.CENTER,
            content = "Если использовать купон в другой кофейне, предыдущие купоны будут автоматически отменены",
            contentGravity = Gravity.CENTER,
            actionName = "Добавить новый купон",
            secondActionName = "Назад"
        )

    /**
     * Its title reports the discount as applied, and its only action leads to the coupons section.
     */
    val orderPayed: InformingDialogArguments = InformingDialogArguments(
        requestCode = ORDER_PAYED_REQUEST_CODE,
        title = "Скидка успешно применена!",
        titleGravity = Gravity.CENTER,
        content = "Возвращайтесь в раздел с купонами чтобы быть в курсе акций на напитки и снэки",
        contentGravity = Gravity.CENTER,
        actionName = "Перейти к купонам",
    )

    /**
     * This has the same header as busyOrder, so tell them apart by requestCode, not by text.
     */
    val orderFailed: InformingDialogArguments = InformingDialogArguments(
        requestCode = ORDER_FAILED_REQUEST_CODE,
        title = "Что-то пошло не так",
        titleGravity = Gravity.CENTER,
        content = "Попробуйте еще раз",
        contentGravity = Gravity.CENTER,
        actionName = "Применить скидку",
    )

    /**
     * Repeats the 15-minute coupon validity from howToUseCoupons and warns that a coupon shown in
     * the app does not guarantee getting it at the outlet.
     */
    val orderCreated: InformingDialogArguments = InformingDialogArguments(
        requestCode = ORDER_CREATED_REQUEST_CODE,
        title = "Купоны успешно добавлены",
        titleGravity = Gravity.CENTER,
        content = "Обратите внимание, что срок действия купона — 15 минут. Отслеживать статус " +
                "купонов вы можете в разделе «Мои купоны». Наличие купона в приложении не " +
                "гарантирует его получение в торговой точке",
        contentGravity = Gravity.CENTER,
        actionName = "Перейти к моим купонам",
    )

    /**
     * Shares orderFailed's title but asks for a new order instead of a retry, and its single
     * action is a plain acknowledgement.
     */
    val busyOrder: InformingDialogArguments = InformingDialogArguments(
        requestCode = BUSY_ORDER_REQUEST_CODE,
        title = "Что-то пошло не так",
        titleGravity = Gravity.CENTER,
        content = "К сожалению, не удалось создать заказ с выбранными купонами. Оформите новый заказ",
        contentGravity = Gravity.CENTER,
        actionName = "Хорошо",
    )
}
