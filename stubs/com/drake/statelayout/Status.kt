// Stand-in for com.drake.statelayout.Status (StateLayout, not served here): the states a StateLayout shows.
package com.drake.statelayout

enum class Status {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT,
}
