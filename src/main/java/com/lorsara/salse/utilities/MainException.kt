package com.lorsara.salse.utilities

/**
 * Thrown with the reason a reply or its data was rejected, such as a missing body or the server's
 * desc text.
 */
class MainException(message: String) : Exception(message)
