package data

/**
 * The albums shown on the home screen, by their board names on the Pinterest API.
 */
object Albums {
    /**
     * Tab order on the home screen; each name goes into the API path.
     */
    val names = listOf("bus", "truck")
}
