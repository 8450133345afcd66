/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. ApiConfig.getApiService builds
 * the implementation, which resolves each relative path against ApiConfig.baseUrl and converts
 * request bodies and replies to and from model objects through Gson. Every method only returns a
 * Call, so nothing is sent until the caller runs execute() or enqueue() on it, and each Call can
 * run once. Apart from the version, login, activation and login-check calls, every endpoint takes
 * the session token as the Authorization header, passed in by the caller as the full header value.
 */
package com.pelverix.tiket.network

import com.pelverix.tiket.model.message.AktivasiMessage
import com.pelverix.tiket.model.message.BookKursiMessage
import com.pelverix.tiket.model.message.CancelBookingMessage
import com.pelverix.tiket.model.message.DeleteMessage
import com.pelverix.tiket.model.message.FormatKursiMessage
import com.pelverix.tiket.model.message.LoginMessage
import com.pelverix.tiket.model.message.PenjualanMessage
import com.pelverix.tiket.model.message.SearchTiketMessage
import com.pelverix.tiket.model.message.SearchTransactionMessage
import com.pelverix.tiket.model.message.UpdatePenumpangMessage
import com.pelverix.tiket.model.message.VersionCheckMessage
import com.pelverix.tiket.model.response.AgenResponse
import com.pelverix.tiket.model.response.BasicResponse
import com.pelverix.tiket.model.response.BookResponse
import com.pelverix.tiket.model.response.FormatKursiResponse
import com.pelverix.tiket.model.response.InfoResponse
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.model.response.ListInfoResponse
import com.pelverix.tiket.model.response.ListTiketResponse
import com.pelverix.tiket.model.response.LoginResponse
import com.pelverix.tiket.model.response.TujuanResponse
import com.pelverix.tiket.model.response.VersionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {
    /**
     * Paths carry no leading slash, so Retrofit appends them to the base URL's last segment: with
     * a base ending in /api/, customer/version becomes /api/customer/version, while a leading
     * slash would drop that segment.
     */
    @POST("customer/version")
    @Headers("Content-Type: application/json")
    fun version(
            @Body message: VersionCheckMessage
    ): Call<VersionResponse>

    /**
     * The three account calls here send no Authorization header and all decode into LoginResponse;
     * agent_login and check_login post the same LoginMessage type to different paths.
     */
    @POST("customer/login")
    @Headers("Content-Type: application/json")
    fun agent_login(
            @Body message: LoginMessage
    ): Call<LoginResponse>

    @POST("customer/aktivasi")
    @Headers("Content-Type: application/json")
    fun aktivasi(
            @Body message: AktivasiMessage
    ): Call<LoginResponse>

    @POST("customer/cek_login")
    @Headers("Content-Type: application/json")
    fun check_login(
            @Body message: LoginMessage
    ): Call<LoginResponse>

    /**
     * Logout sends no body, only the token header, and expects the generic BasicResponse.
     */
    @POST("customer/logout")
    @Headers("Content-Type: application/json")
    fun logout(
            @Header("Authorization") auth: String
    ): Call<BasicResponse>

    /**
     * Body-less GETs like this one still send the declared JSON Content-Type header.
     */
    @GET("agen/get_agen_details")
    @Headers("Content-Type: application/json")
    fun get_agen_info(
            @Header("Authorization") auth: String
    ): Call<AgenResponse>



    @GET("service/get_info_tiket")
    @Headers("Content-Type: application/json")
    fun get_info_tiket(
            @Header("Authorization") auth: String
    ): Call<ListInfoResponse>



    /**
     * Inserting, updating and deleting seat orders all decode into BookResponse, each with its own
     * message type.
     */
    @POST("tiket/insert_order")
    @Headers("Content-Type: application/json")
    fun book_kursi(
            @Header("Authorization") auth: String,
            @Body message: BookKursiMessage
    ): Call<BookResponse>

    @POST("tiket/update_penjualan")
    @Headers("Content-Type: application/json")
    fun update_penumpang(
            @Header("Authorization") auth: String,
            @Body message: UpdatePenumpangMessage
    ): Call<BookResponse>

    @POST("tiket/delete_order")
    @Headers("Content-Type: application/json")
    fun delete_kursi(
            @Header("Authorization") auth: String,
            @Body message: DeleteMessage
    ): Call<BookResponse>

    /**
     * Cancelling a booking returns only the generic BasicResponse.
     */
    @POST("transaksi/cancel_booking")
    @Headers("Content-Type: application/json")
    fun cancel_booking(
            @Header("Authorization") auth: String,
            @Body message: CancelBookingMessage
    ): Call<BasicResponse>

    /**
     * Takes a SearchTiketMessage and returns a ListTiketResponse, unlike the transaction searches
     * below.
     */
    @POST("tiket/get_harga_tiket")
    @Headers("Content-Type: application/json")
    fun get_list_tiket(
            @Header("Authorization") auth: String,
            @Body message: SearchTiketMessage
    ): Call<ListTiketResponse>


    /**
     * The six transaksi list endpoints that follow share SearchTransactionMessage as request and
     * ListBookingResponse as reply, so changing either model affects all six.
     */
    @POST("transaksi/get_list_booking")
    @Headers("Content-Type: application/json")
    fun get_list_booking(
            @Header("Authorization") auth: String,
            @Body message: SearchTransactionMessage
    ): Call<ListBookingResponse>

    @POST("transaksi/get_list_lunas")
    @Headers("Content-Type: application/json")
    fun get_list_lunas(
            @Header("Authorization") auth: String,
            @Body message: SearchTransactionMessage
    ): Call<ListBookingResponse>

    @POST("transaksi/get_list_lunas_kursi")
    @Headers("Content-Type: application/json")
    fun get_list_lunas_kursi(
            @Header("Authorization") auth: String,
            @Body message: SearchTransactionMessage
    ): Call<ListBookingResponse>

    @POST("transaksi/get_list_manifesto")
    @Headers("Content-Type: application/json")
    fun get_list_manifesto(
            @Header("Authorization") auth: String,
            @Body message: SearchTransactionMessage
    ): Call<ListBookingResponse>

    @POST("transaksi/get_list_manifesto_by_id")
    @Headers("Content-Type: application/json")
    fun get_list_manifesto_by_id(
            @Header("Authorization") auth: String,
            @Body message: SearchTransactionMessage
    ): Call<ListBookingResponse>

    @POST("transaksi/get_list_penjualan")
    @Headers("Content-Type: application/json")
    fun get_list_penjualan(
            @Header("Authorization") auth: String,
            @Body message: SearchTransactionMessage
    ): Call<ListBookingResponse>



    /**
     * This call and get_info_tiket both decode into ListInfoResponse, while get_info returns a
     * single InfoResponse.
     */
    @GET("service/list_info")
    @Headers("Content-Type: application/json")
    fun get_list_info(
            @Header("Authorization") auth: String
    ): Call<ListInfoResponse>
    @GET("service/get_info")
    @Headers("Content-Type: application/json")
    fun get_info(
        @Header("Authorization") auth: String
    ): Call<InfoResponse>



    /**
     * These two lookups take a PenjualanMessage but reply with the same ListBookingResponse as the
     * list searches.
     */
    @POST("transaksi/get_transaksi_by_id")
    @Headers("Content-Type: application/json")
    fun get_transaction(
            @Header("Authorization") auth: String,
            @Body message: PenjualanMessage
    ): Call<ListBookingResponse>

    @POST("transaksi/get_transaksi_lunas_by_id")
    @Headers("Content-Type: application/json")
    fun get_lunas_by_id(
        @Header("Authorization") auth: String,
        @Body message: PenjualanMessage
    ): Call<ListBookingResponse>

    /**
     * Token-only GET decoded into TujuanResponse.
     */
    @GET("service/list_tujuan")
    @Headers("Content-Type: application/json")
    fun get_tujuan(
        @Header("Authorization") auth: String
    ): Call<TujuanResponse>

    /**
     * Posts a FormatKursiMessage and decodes the reply into FormatKursiResponse.
     */
    @POST("tiket/get_format_kursi")
    @Headers("Content-Type: application/json")
    fun get_kursi(
        @Header("Authorization") auth: String,
        @Body message: FormatKursiMessage
    ): Call<FormatKursiResponse>
}
