package com.garretor.user.entity;

/**
 * One notice of the message centre list. Nothing in the app reads a notice's fields yet, so none
 * are declared; Gson skips the keys it does not know.
 */
public class NoticeModel {
}
