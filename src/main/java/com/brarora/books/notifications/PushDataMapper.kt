package com.brarora.books.notifications

import com.brarora.books.services.NotificationService
import com.google.gson.Gson
import project.entity.system.NotificationType

/** The push data that the app's own notifications hand to the launch screen, as a push would. */
object PushDataMapper {

    @JvmStatic
    fun map(type: NotificationType): NotificationService.PushData =
        NotificationService.PushData(type = type.name, id = type.name, extras = emptyMap())

    @JvmStatic
    fun toExtra(data: NotificationService.PushData): String = Gson().toJson(data)
}
