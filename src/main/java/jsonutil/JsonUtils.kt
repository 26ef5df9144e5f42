package jsonutil

import com.google.gson.Gson

/**
 * JSON text of the app's models (Gson, so the models' serialized names are kept).
 */
object JsonUtils {
    /**
     * One Gson reused for every call; Gson instances can be shared across threads.
     */
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}
