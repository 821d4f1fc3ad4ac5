package com.quavafen.stepaward.business.net.bean

class NotificationTime {
    /**
     * timestamp
     */
    var timestamp: Int = 0

    var dayTimes: Int = 0
}
