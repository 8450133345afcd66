/*
 * Stand-in for the ticket backend that the app calls through network/ApiService; the real one
 * cannot be had here. A small HTTP server on the JDK's HttpServer with Gson, bound to 127.0.0.1,
 * its state in memory, seeded from backend/seed.json: users and their sessions, agents, routes
 * whose departures exist for every date, seat layouts, seat holds, bookings and paid tickets,
 * price adjustments and info texts. JSON keys are those of the app's models.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class BackendServer(port: Int = System.getProperty("backend.port", "8181").toInt()) {
    private val gson = Gson()
    private val seed: JsonObject = JsonParser.parseReader(
        InputStreamReader(BackendServer::class.java.getResourceAsStream("/backend/seed.json")!!, Charsets.UTF_8)
    ).asJsonObject
    private val versions = seed.getAsJsonArray("versions").map { it.asString }
    private val agents = rows("agents")
    private val users = rows("users")
    private val classes = seed.getAsJsonArray("classes").map { it.asJsonObject }
    private val schedules = rows("schedules")
    private val adjustments = rows("price_adjustments")
    private val info = rows("info")
    private val sessions = mutableMapOf<String, String>()

    /** A seat of a departure that is held ("temp"), booked ("2") or paid ("1"). */
    private class Seat(
        val departure: String, val noKursi: String, var namaKursi: String, val userId: String,
        val agenId: String, var status: String, val harga: Int, val tujuanId: String
    ) {
        var id = ""
        var penumpang = ""
        var telp = ""
        var statusBayar = ""
        var potongan = ""
        var ket = ""
        var qrcode = ""
        var datetime: LocalDateTime = LocalDateTime.now()
    }

    private val seats = mutableListOf<Seat>()
    private var nextSaleId = 1
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    private fun rows(name: String): List<MutableMap<String, String>> =
        seed.getAsJsonArray(name).map { row ->
            row.asJsonObject.entrySet().associateTo(mutableMapOf()) { it.key to it.value.asString }
        }

    init {
        val routes: Map<String, (Call) -> Any> = mapOf(
            "customer/version" to ::version,
            "customer/cek_login" to ::checkLogin,
            "customer/login" to ::login,
            "customer/aktivasi" to ::aktivasi,
            "customer/logout" to ::logout,
            "agen/get_agen_details" to ::agenDetails,
            "service/list_tujuan" to { _ -> ok("data" to agents) },
            "service/get_info" to { _ -> ok("data" to info.first { it["kode"] == "INFO_PUSAT" }) },
            "service/get_info_tiket" to { _ -> ok("data" to info.filter { it["kode"] != "INFO_PUSAT" }) },
            "tiket/get_harga_tiket" to ::hargaTiket,
            "tiket/get_format_kursi" to ::formatKursi,
            "tiket/insert_order" to ::insertOrder,
            "tiket/delete_order" to ::deleteOrder,
            "tiket/update_penjualan" to ::updatePenjualan,
            "transaksi/cancel_booking" to ::cancelBooking,
            "transaksi/get_list_booking" to { c -> list(c, sales(c, "2")) },
            "transaksi/get_list_lunas" to { c -> list(c, sales(c, "1")) },
            "transaksi/get_list_lunas_kursi" to ::lunasKursi,
            "transaksi/get_list_manifesto" to ::manifest,
            "transaksi/get_list_manifesto_by_id" to ::manifestById,
            "transaksi/get_list_penjualan" to ::penjualan,
        )
        val open = setOf("customer/version", "customer/cek_login", "customer/login", "customer/aktivasi")
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trimStart('/').substringAfter('/')
            val handler = routes[path]
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
            val token = exchange.requestHeaders.getFirst("Authorization")
            synchronized(this) {
                val user = sessions[token]?.let { id -> users.first { it["id"] == id } }
                when {
                    handler == null -> reply(exchange, 404, fail("Tidak ditemukan"))
                    path !in open && user == null -> reply(exchange, 401, fail("Sesi tidak valid, silahkan login kembali"))
                    else -> reply(exchange, 200, handler(Call(json, user, token)))
                }
            }
        }
    }

    private class Call(val body: JsonObject, val user: MutableMap<String, String>?, val token: String?) {
        fun str(key: String): String = body.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    val port: Int get() = server.address.port

    private fun reply(exchange: HttpExchange, code: Int, payload: Any) {
        val bytes = gson.toJson(payload).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(vararg fields: Pair<String, Any?>, message: String = "Berhasil") =
        mapOf("status" to "1", "message" to message) + fields

    private fun fail(message: String) = mapOf("status" to "0", "message" to message)

    private fun userJson(user: Map<String, String>) = mapOf(
        "id" to user["id"], "full_name" to user["full_name"], "jenis" to user["jenis"], "phone" to user["phone"],
        "is_login" to (user["is_login"] ?: "0"), "address" to user["address"], "img" to "", "fcm" to (user["fcm"] ?: ""),
        "username" to user["username"], "email" to user["email"], "is_active" to user["is_active"],
        "device_name" to (user["device_name"] ?: ""), "company_code" to user["company_code"], "user_akses" to user["user_akses"]
    )

    private fun version(c: Call): Any {
        val allowed = c.str("version") in versions
        return ok("data" to mapOf("status" to if (allowed) "1" else "0"),
            message = if (allowed) "Versi aplikasi sesuai" else "Versi aplikasi sudah tidak didukung")
    }

    private fun credentials(c: Call): MutableMap<String, String>? =
        users.firstOrNull { it["username"] == c.str("username") && it["is_active"] == "1" && it["password"] == c.str("password") }

    private fun checkLogin(c: Call): Any {
        val user = credentials(c) ?: return fail("Username atau password salah")
        return ok("data" to userJson(user))
    }

    private fun login(c: Call): Any {
        val user = credentials(c) ?: return fail("Username atau password salah")
        sessions.values.remove(user["id"])
        val token = UUID.randomUUID().toString()
        sessions[token] = user["id"]!!
        user["is_login"] = "1"
        user["device_name"] = c.str("device_name")
        user["fcm"] = c.str("fcm")
        return ok("data" to userJson(user), "token" to token, message = "Login berhasil")
    }

    private fun aktivasi(c: Call): Any {
        val code = c.str("kode")
        val user = users.firstOrNull { code.isNotEmpty() && it["kode_aktivasi"] == code }
            ?: return fail("Kode aktivasi tidak valid")
        if (c.str("password").isEmpty()) return fail("Password tidak boleh kosong")
        user["password"] = c.str("password")
        user["is_active"] = "1"
        user["kode_aktivasi"] = ""
        return ok("data" to userJson(user), message = "Akun ${user["username"]} sudah aktif, silahkan login")
    }

    private fun logout(c: Call): Any {
        sessions.remove(c.token)
        c.user!!["is_login"] = "0"
        c.user["device_name"] = ""
        return ok(message = "Logout berhasil")
    }

    private fun agenDetails(c: Call): Any = ok("data" to agents.first { it["id"] == c.user!!["agen_id"] })

    private fun agent(id: String?) = agents.first { it["id"] == id }

    private fun layout(classId: String) = classes.first { it["id"].asString == classId }

    private fun seatCodes(classId: String): List<String> =
        layout(classId).getAsJsonArray("denah").flatMap { row -> row.asJsonArray.map { it.asString } }
            .filter { it.toIntOrNull() != null }

    /** A departure is a schedule on a date; its id is "<schedule id>-<yyyyMMdd>". */
    private data class Departure(val schedule: Map<String, String>, val date: LocalDate) {
        val id = "${schedule["id"]}-${date.format(DateTimeFormatter.BASIC_ISO_DATE)}"
    }

    private fun departure(id: String): Departure? {
        val scheduleId = id.substringBefore('-')
        val date = runCatching { LocalDate.parse(id.substringAfter('-'), DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
        val schedule = schedules.firstOrNull { it["id"] == scheduleId } ?: return null
        return date?.let { Departure(schedule, it) }
    }

    private fun taken(departure: String) = seats.filter { it.departure == departure }

    private fun freeSeats(d: Departure) = seatCodes(d.schedule["kelas"]!!).size - taken(d.id).size

    private fun adjustment(asal: String?, tujuan: String?) =
        adjustments.firstOrNull { it["id_asal"] == asal && it["id_tujuan"] == tujuan }

    private fun hargaTiket(c: Call): Any {
        val date = LocalDate.parse(c.str("tanggal"))
        val found = schedules.filter { it["asal"] == c.str("id_asal") && it["tujuan"] == c.str("id_tujuan") }.map { s ->
            val d = Departure(s, date)
            val kelas = layout(s["kelas"]!!)
            val asal = agent(s["asal"])
            val tujuan = agent(s["tujuan"])
            mapOf(
                "id" to s["id"], "trayek_id" to s["trayek_id"], "nama_trayek" to s["nama_trayek"],
                "id_keberangkatan" to d.id, "id_kelas" to s["kelas"], "nama_kelas" to kelas["nama_kelas"].asString,
                "id_lambung" to kelas["id_lambung"].asString, "nama_lambung" to kelas["nama_lambung"].asString,
                "harga_trayek" to s["harga"], "jam_berangkat" to "${c.str("tanggal")} ${s["jam_berangkat"]}",
                "jam" to s["jam_berangkat"], "jumlah_seat" to freeSeats(d).toString(), "jam_tiba" to s["jam_tiba"],
                "alamat" to asal["alamat"], "nama_pemilik" to asal["nama_pemilik"], "hp" to asal["tlp"], "status" to "1",
                "asal" to asal["nama_agen"], "kode_asal" to asal["kode_agen"],
                "tujuan" to tujuan["nama_agen"], "kode_tujuan" to tujuan["kode_agen"]
            )
        }
        val adj = adjustment(c.str("id_asal"), c.str("id_tujuan"))
        return ok("data" to found, "kenaikan" to (adj?.get("kenaikan") ?: "0"), "perubahan" to (adj?.get("perubahan") ?: "0"),
            message = if (found.isEmpty()) "Tiket tidak ditemukan" else "Berhasil")
    }

    private fun seatLabel(classId: String, code: String): String {
        layout(classId).getAsJsonArray("denah").forEachIndexed { r, row ->
            row.asJsonArray.map { it.asString }.filter { it.toIntOrNull() != null }.forEachIndexed { i, seat ->
                if (seat == code) return "${r + 1}${'A' + i}"
            }
        }
        return code
    }

    private fun formatKursi(c: Call): Any {
        val d = departure(c.str("keberangkatan_id")) ?: return fail("Keberangkatan tidak ditemukan")
        val classId = d.schedule["kelas"]!!
        val kelas = layout(classId)
        val rows = kelas.getAsJsonArray("denah").mapIndexed { r, row ->
            val codes = row.asJsonArray.map { it.asString }
            val item = mutableMapOf("id" to "${classId}${r + 1}", "kelas_armada_id" to classId,
                "nama_denah" to kelas["nama_kelas"].asString, "baris" to "${r + 1}", "status" to "0")
            codes.forEachIndexed { i, code ->
                item["kolom${i + 1}"] = code
                item["nama_kursi${i + 1}"] = if (code.toIntOrNull() != null) seatLabel(classId, code) else ""
            }
            item
        }
        val held = taken(d.id)
        return ok(
            "data" to rows,
            "data_temp" to held.filter { it.status == "temp" }.map {
                mapOf("id" to it.noKursi, "no_kursi" to it.noKursi, "keberangkatan_id" to d.id, "id_user" to it.userId)
            },
            "data_kursi" to held.map {
                mapOf("id" to it.noKursi, "kelas_armada_id" to classId, "nama_denah" to kelas["nama_kelas"].asString,
                    "baris" to "", "kolom" to it.noKursi, "nama_kursi" to it.namaKursi, "no_kursi" to it.noKursi,
                    "cr_id" to it.userId, "in_temp" to "", "status" to if (it.status == "1") "1" else "2")
            }
        )
    }

    private fun bookResponse(message: String, seat: Seat?, free: Int) = ok(
        "harga_tiket" to (seat?.harga?.toString() ?: ""), "qrcode" to (seat?.qrcode ?: ""),
        "metode_pembayaran" to (seat?.let { metode(it.statusBayar) } ?: ""), "jum_kursi" to free.toString(), message = message
    )

    private fun metode(code: String) = when (code) {
        "2" -> "Panjar"
        "3" -> "Traveloka"
        "4" -> "Transfer"
        else -> "Lunas"
    }

    private fun insertOrder(c: Call): Any {
        val d = departure(c.str("keberangkatan_id")) ?: return fail("Keberangkatan tidak ditemukan")
        val code = c.str("no_kursi")
        if (code !in seatCodes(d.schedule["kelas"]!!)) return fail("Kursi tidak ada")
        if (taken(d.id).any { it.noKursi == code }) return fail("Kursi sudah dipilih agen lain")
        val harga = c.str("harga").toIntOrNull() ?: d.schedule["harga"]!!.toInt()
        seats += Seat(d.id, code, seatLabel(d.schedule["kelas"]!!, code), c.user!!["id"]!!, c.user["agen_id"]!!, "temp", harga, c.str("tujuan_id"))
        return bookResponse("Kursi dipilih", null, freeSeats(d))
    }

    private fun deleteOrder(c: Call): Any {
        val d = departure(c.str("keberangkatan_id")) ?: return fail("Keberangkatan tidak ditemukan")
        val removed = seats.removeIf { it.departure == d.id && it.noKursi == c.str("no_kursi") && it.status == "temp" && it.userId == c.user!!["id"] }
        return if (removed) bookResponse("Kursi dilepas", null, freeSeats(d)) else fail("Kursi tidak dipegang")
    }

    private fun updatePenjualan(c: Call): Any {
        val d = departure(c.str("keberangkatan_id")) ?: return fail("Keberangkatan tidak ditemukan")
        val seat = taken(d.id).firstOrNull { it.noKursi == c.str("no_kursi") && it.status != "1" }
            ?: return fail("Kursi belum dipilih")
        if (seat.status == "temp" && seat.userId != c.user!!["id"]) return fail("Kursi dipegang agen lain")
        val status = c.str("status")
        if (status != "1" && status != "2") return fail("Status tidak dikenal")
        seat.status = status
        seat.penumpang = c.str("nama_penumpang")
        seat.telp = c.str("telp")
        seat.statusBayar = c.str("status_bayar")
        seat.potongan = c.str("harga_potongan")
        seat.ket = c.str("ket")
        seat.datetime = LocalDateTime.now()
        if (seat.id.isEmpty()) seat.id = (nextSaleId++).toString()
        if (status == "1") seat.qrcode = "TKT-${d.id}-${seat.noKursi}-${seat.id}"
        return bookResponse(if (status == "1") "Tiket lunas" else "Booking tersimpan", seat, freeSeats(d))
    }

    private fun cancelBooking(c: Call): Any {
        val removed = seats.removeIf {
            it.departure == c.str("keberangkatan_id") && it.noKursi == c.str("no_kursi") && it.status == "2" && it.agenId == c.user!!["agen_id"]
        }
        return if (removed) ok(message = "Booking dibatalkan") else fail("Booking tidak ditemukan")
    }

    /** The TransactionItem keys that come from the departure itself. */
    private fun departureFields(d: Departure): Map<String, String?> {
        val kelas = layout(d.schedule["kelas"]!!)
        val asal = agent(d.schedule["asal"])
        val tujuan = agent(d.schedule["tujuan"])
        return mapOf(
            "keberangkatan_id" to d.id, "trayek" to d.schedule["nama_trayek"], "tgl_berangkat" to d.date.toString(),
            "jam_berangkat" to d.schedule["jam_berangkat"], "nama_kelas" to kelas["nama_kelas"].asString,
            "berangkat" to asal["nama_agen"], "tujuan" to tujuan["nama_agen"], "kode_berangkat" to asal["kode_agen"],
            "kode_tujuan" to tujuan["kode_agen"], "jenis_bus" to kelas["nama_lambung"].asString, "img_ticket" to ""
        )
    }

    /** One seat as a TransactionItem; every key is sent, as the app reads them as non-null. */
    private fun transaction(s: Seat): Map<String, String?> = departureFields(departure(s.departure)!!) + mapOf(
        "id" to s.id, "nama_kursi" to s.namaKursi, "penumpang_umum" to s.penumpang, "qrcode" to s.qrcode,
        "penumpang_hp" to s.telp, "no_kursi" to s.noKursi,
        "up_datetime" to s.datetime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
        "harga_tiket" to s.harga.toString(), "harga_potongan" to s.potongan, "status_bayar" to s.statusBayar,
        "ket" to s.ket, "jumlah_seat" to "", "terjual" to "", "sisa_seat" to ""
    )

    /** The agent's bookings ("2") or paid tickets ("1") departing on or after tanggal, newest first. */
    private fun sales(c: Call, status: String): List<Map<String, String?>> {
        val from = c.str("tanggal").takeIf { it.isNotEmpty() }?.let(LocalDate::parse) ?: LocalDate.MIN
        return seats.filter { it.status == status && it.agenId == c.user!!["agen_id"] && !departure(it.departure)!!.date.isBefore(from) }
            .sortedByDescending { it.id.toInt() }.map(::transaction)
    }

    /** The page'th slice of perPage rows (page counts from 1) of those with a field holding the keyword, when one is sent. */
    private fun list(c: Call, all: List<Map<String, String?>>): Any {
        val keyword = c.str("keyword")
        val rows = all.filter { row -> keyword.isEmpty() || row.values.any { it?.contains(keyword, ignoreCase = true) == true } }
        val perPage = c.str("perPage").toIntOrNull() ?: rows.size.coerceAtLeast(1)
        val page = c.str("page").toIntOrNull() ?: 1
        val slice = rows.drop((page - 1) * perPage).take(perPage)
        return ok("data" to slice, "kenaikan" to "0", "perubahan" to "0")
    }

    private fun lunasKursi(c: Call): Any = list(c, seats.filter {
        it.status == "1" && it.departure == c.str("keberangkatan_id") && it.noKursi == c.str("no_kursi")
    }.map(::transaction))

    /** The departures from the user's agent on tanggal, with their seat counts. */
    private fun manifest(c: Call): Any {
        val date = LocalDate.parse(c.str("tanggal"))
        val rows = schedules.filter { it["asal"] == c.user!!["agen_id"] }.sortedBy { it["jam_berangkat"] }.map { s ->
            val d = Departure(s, date)
            departureFields(d) + mapOf(
                "id" to d.id, "nama_kursi" to "", "penumpang_umum" to "", "qrcode" to "", "penumpang_hp" to "",
                "no_kursi" to "", "up_datetime" to "", "harga_tiket" to s["harga"], "harga_potongan" to "",
                "status_bayar" to "", "ket" to "", "jumlah_seat" to seatCodes(s["kelas"]!!).size.toString(),
                "terjual" to taken(d.id).count { it.status != "temp" }.toString(), "sisa_seat" to freeSeats(d).toString()
            )
        }
        return list(c, rows)
    }

    /** The booked and paid passengers of one departure, by seat. */
    private fun manifestById(c: Call): Any = list(c, taken(c.str("keberangkatan_id")).filter { it.status != "temp" }
        .sortedBy { it.noKursi.toInt() }.map(::transaction))

    /** The agent's paid tickets sold between date and date_sampai, one row per departure and price. */
    private fun penjualan(c: Call): Any {
        val from = LocalDate.parse(c.str("date"))
        val to = LocalDate.parse(c.str("date_sampai"))
        val sold = seats.filter {
            it.status == "1" && it.agenId == c.user!!["agen_id"] && !it.datetime.toLocalDate().isBefore(from) && !it.datetime.toLocalDate().isAfter(to)
        }
        val rows = sold.groupBy { it.departure to it.harga - (it.potongan.toIntOrNull() ?: 0) }.map { (key, group) ->
            transaction(group.maxByOrNull { it.datetime }!!) + mapOf("harga_tiket" to key.second.toString(), "harga_potongan" to "", "terjual" to group.size.toString())
        }
        return list(c, rows)
    }
}

/** Starts the backend stand-in alone, on the port of the system property backend.port (8181). */
fun main() {
    val server = BackendServer().start()
    println("Backend stand-in listening on http://127.0.0.1:${server.port}/")
}
