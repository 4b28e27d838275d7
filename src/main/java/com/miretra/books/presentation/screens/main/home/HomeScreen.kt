package com.miretra.books.presentation.screens.main.home

/** The tab of the home screen that a navigation to home opens. */
enum class HomeScreen {
    DISCOVER,
    TO_REPEAT,
}
