/*
 * Scans the cached team array once, keeping names only for requested ids; ids not in the cache are
 * absent from the map, and a later duplicate id overwrites an earlier one.
 */
package app.datastore

import com.zalsatro.attendance.App

/** Section (ProjectApartment) names from the team list saved at login. */
object ProjectApartmentHelper {
    @JvmStatic
    fun namesById(ids: List<Int>): Map<Int, String?> {
        val teams = App.dataStoreManager.getCachedArray()
        val names = HashMap<Int, String?>()
        for (i in 0 until teams.size) {
            val team = teams.getJSONObject(i) ?: continue
            // getIntValue yields 0 for a missing key, so a request for id 0 can match such
            // entries.
            val id = team.getIntValue("ProjectApartmentId")
            if (id in ids) names[id] = team.getString("ProjectApartmentName")
        }
        return names
    }
}
