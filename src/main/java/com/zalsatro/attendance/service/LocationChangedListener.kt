package com.zalsatro.attendance.service

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

/**
 * MapLocationService's AMap listener: keeps the latest fix for the attendance screens.
 */
object LocationChangedListener : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        MapLocationService.lastLocation = location
    }
}
