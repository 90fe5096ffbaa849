package com.obdetra.android.enagagement.models.responses

import com.google.gson.annotations.SerializedName

/** The GET_GAME_DETAILS answer: the games the customer can play. */
data class GameDetails(
    @SerializedName("games") val games: ArrayList<GamesData>?
)
