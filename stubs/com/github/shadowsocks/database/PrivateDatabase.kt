// Stand-in for shadowsocks' PrivateDatabase (a Room database): profiles are kept in memory only.
package com.github.shadowsocks.database

object PrivateDatabase {
    val profileDao = ProfileDao()

    class ProfileDao {
        private val profiles = LinkedHashMap<Long, Profile>()
        private var lastId = 0L

        /** Stores the profile under a new id (1, 2, ...), sets profile.id and returns the id. */
        @Synchronized
        fun create(profile: Profile): Long {
            lastId++
            profile.id = lastId
            profiles[lastId] = profile
            return lastId
        }

        /** The userOrder that puts a new profile last, or null when there are no profiles. */
        @Synchronized
        fun nextOrder(): Long? = profiles.values.maxOfOrNull { it.userOrder }?.plus(1)

        @Synchronized
        fun getById(id: Long): Profile? = profiles[id]
    }
}
