/*
 * Base addresses used for API requests and image files.
 */
package com.pelverix.tiket.utils

object Constanta {

    const val ROOT_URL: String = "https://ticket-backend.example/api-4nDr0it/"
    const val IMG_URL: String = "https://ticket-backend.example/api-4nDr0it/assets/images/"

}
