/*
 * Binds a list of passenger seat entries into editable RecyclerView rows and writes each edit
 * straight back into the PenumpangItem objects of the list handed to the constructor. The
 * constructor sets the list, the logged-in user and a Listener. onBindViewHolder then strips the
 * old listeners and fills the fields. It sets enabled and visible state from user_akses and the
 * row's isChecked1 flag, and only then attaches fresh listeners. Typing and radio picks update the
 * item directly, while the first row's copy box and a tap on a row go out through the Listener.
 */
package com.pelverix.tiket.adapter

import android.content.Context
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.cottacush.android.currencyedittext.CurrencyEditText
import com.pelverix.tiket.R
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.UserItem
import java.util.Locale

class AdapterPenumpang : RecyclerView.Adapter<AdapterPenumpang.ListViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, so the caller sees every edit the rows
     * make to its items.
     */
    private var dataPenumpang: ArrayList<PenumpangItem> = ArrayList()
    private lateinit var onItemClick: Listener
    private lateinit var context: Context
    private lateinit var userItem: UserItem
    private var maxKursi : Int = 0

    /**
     * Leaves every lateinit field unset, so binding an adapter built this way throws
     * UninitializedPropertyAccessException on the first access to userItem.
     */
    constructor() : super() {}
    constructor(
        context: Context?,
        data: ArrayList<PenumpangItem>,
        maxKursi: Int,
        userLogin: UserItem,
        onItemClick: Listener
    ) : this() {
        dataPenumpang = data
        userItem = userLogin
        this.maxKursi = maxKursi
        this.onItemClick = onItemClick
        // Throws NullPointerException if no context is passed, because the colours in
        // onBindViewHolder need it.
        this.context = context!!
    }

    /**
     * Binding calls copyKebawah when the copy box toggles and onItemClick when a row is tapped.
     */
    interface Listener {
        fun showInfoAlreadyBooked()
        fun onItemRefreshed(position: Int)
        fun onItemClick(data: PenumpangItem)
        fun copyKebawah(data: PenumpangItem, copyKan: Boolean)
        fun getJumSelected(): Int
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_no_urut: TextView = itemView.findViewById(R.id.tv_no)
        var tv_no_kursi: TextView = itemView.findViewById(R.id.tv_no_kursi)
        var tv_label_diskon: TextView = itemView.findViewById(R.id.tv_label_diskon)
        var lay_diskon: LinearLayout = itemView.findViewById(R.id.lay_diskon)
        var rbLunas: RadioButton = itemView.findViewById(R.id.rbLunas)
        var rbPanjar: RadioButton = itemView.findViewById(R.id.rbPanjar)
        var rbTraveloka: RadioButton = itemView.findViewById(R.id.rbTraveloka)
        var rbTransfer: RadioButton = itemView.findViewById(R.id.rbTransfer)
        var radioGroup: RadioGroup = itemView.findViewById(R.id.radioGroup)
        var etNama: EditText = itemView.findViewById(R.id.et_nama_penumpang)
        var etTelp: EditText = itemView.findViewById(R.id.et_telp)
        var etHargaPotongan: CurrencyEditText = itemView.findViewById(R.id.et_diskon)
        var etKet: EditText = itemView.findViewById(R.id.et_ket)
        var ckCopy: CheckBox = itemView.findViewById(R.id.ckCopy)
    }

    /**
     * Every row uses the same item_penumpang layout, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_penumpang, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int = dataPenumpang.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = dataPenumpang[position]
        // A recycled holder still carries the watchers and listeners of the passenger it showed
        // before; they go before this passenger's values are set.
        listOf(holder.etNama, holder.etTelp, holder.etHargaPotongan, holder.etKet).forEach { field ->
            (field.tag as? TextWatcher)?.let { field.removeTextChangedListener(it) }
        }
        listOf(holder.ckCopy, holder.rbLunas, holder.rbPanjar, holder.rbTraveloka, holder.rbTransfer).forEach { it.setOnCheckedChangeListener(null) }

        // The discount field is set to Indonesian grouping and the Rp symbol on each bind.
        val locale = Locale("id", "ID")
        holder.etHargaPotongan.setLocale(locale)
        holder.etHargaPotongan.setCurrencySymbol("Rp")

        // A user_akses of "0" may not give discounts or pick a payment type. The discount area and
        // every payment option except Lunas are hidden, and all radios are disabled. Later steps
        // only re-enable these for other access values.
        if (userItem.user_akses == "0") {
            holder.tv_label_diskon.setTextColor(context.resources.getColor(R.color.grey_500))
            holder.etHargaPotongan.isEnabled = false
            Log.e("xlogx", "disable potongan ")

            holder.radioGroup.isEnabled = false
            holder.rbLunas.isEnabled = false
            holder.rbPanjar.isEnabled = false
            holder.rbTraveloka.isEnabled = false
            holder.rbTransfer.isEnabled = false

            holder.lay_diskon.visibility = View.GONE
            holder.etHargaPotongan.visibility = View.GONE
            holder.rbTransfer.visibility = View.GONE
            holder.rbTraveloka.visibility = View.GONE
            holder.rbPanjar.visibility = View.GONE

        } else {
            holder.etHargaPotongan.isEnabled = true
            Log.e("xlogx", "enable potongan ")
        }

        // The shown number is 1-based, so position 0 displays "1".
        holder.tv_no_urut.text = (position + 1).toString()
        holder.tv_no_kursi.text = item.nama_kursi

        // Checked state and texts are loaded before the new listeners go on, so loading a row
        // fires no copy callback and writes nothing back into the item.
        holder.ckCopy.isChecked = item.isChecked1

        holder.etNama.setText(item.nama_penumpang)
        holder.etTelp.setText(item.telp)
        Log.e("xlogx", "harga_potongan zzz " + item.harga_potongan)
        holder.etHargaPotongan.setText(item.harga_potongan)
        holder.etKet.setText(item.keterangan)


        // Only the first row offers the copy box. Later rows with isChecked1 set are locked and
        // greyed out, since their values come from the row above; the first row is always open.
        if (position == 0) {
            holder.ckCopy.visibility = View.VISIBLE
        } else {
            Log.e("xlogx", "GO HERE ? ${item.isChecked1}")
            holder.ckCopy.visibility = View.GONE
        }
        // A copied row keeps the row above's values, so every input is disabled and greyed and the
        // discount area is hidden. In the else branch the discount and payment controls reopen
        // only for users whose access is not "0". A "0" user therefore keeps the restricted state
        // set earlier.
        if (position != 0 && item.isChecked1) {

            Log.e("xlogx", "disable via A")
            holder.etNama.isEnabled = false
            holder.etTelp.isEnabled = false
            holder.etKet.isEnabled = false
            holder.etHargaPotongan.isEnabled = false

            holder.radioGroup.isEnabled = false
            holder.rbLunas.isEnabled = false
            holder.rbPanjar.isEnabled = false
            holder.rbTraveloka.isEnabled = false
            holder.rbTransfer.isEnabled = false

            holder.etNama.setTextColor(context.resources.getColor(R.color.grey_500))
            holder.etTelp.setTextColor(context.resources.getColor(R.color.grey_500))
            holder.etKet.setTextColor(context.resources.getColor(R.color.grey_500))
            holder.etHargaPotongan.setTextColor(context.resources.getColor(R.color.grey_500))

            holder.lay_diskon.visibility = View.GONE
            holder.etHargaPotongan.visibility = View.GONE

        } else {
            Log.e("xlogx", "enable via B")
            holder.etNama.isEnabled = true
            holder.etTelp.isEnabled = true
            holder.etKet.isEnabled = true
            holder.etNama.setTextColor(context.resources.getColor(R.color.black))
            holder.etTelp.setTextColor(context.resources.getColor(R.color.black))
            holder.etKet.setTextColor(context.resources.getColor(R.color.black))
            if (userItem.user_akses != "0") {
                holder.etHargaPotongan.isEnabled = true
                holder.etHargaPotongan.setTextColor(context.resources.getColor(R.color.black))
                holder.radioGroup.isEnabled = true
                holder.rbLunas.isEnabled = true
                holder.rbPanjar.isEnabled = true
                holder.rbTraveloka.isEnabled = true
                holder.rbTransfer.isEnabled = true
                holder.lay_diskon.visibility = View.VISIBLE
                holder.etHargaPotongan.visibility = View.VISIBLE
            }
        }

        // With a single passenger there is no row below to copy into, so the box is hidden even on
        // the first row.
        if(dataPenumpang.size == 1){
            holder.ckCopy.visibility = View.GONE
        }

        // The item's flag is stored before the listener runs, so it already holds the new state
        // when copyKebawah gets the item. The row is then re-bound to show the new state.
        holder.ckCopy.setOnCheckedChangeListener { compoundButton: CompoundButton, status: Boolean ->
            Log.e("xlogx", "status check:? ${status}")
            if (status) {
                item.isChecked1 = status
                onItemClick.copyKebawah(item, true)
            } else {
                item.isChecked1 = status
                onItemClick.copyKebawah(item, false)
            }
            notifyItemChanged(position)
        }

        // doOnTextChanged returns the TextWatcher it adds. Keeping it in the view's tag lets the
        // next bind remove exactly this watcher before the holder shows another passenger.
        holder.etNama.tag = holder.etNama.doOnTextChanged { text, start, before, count ->
            item.nama_penumpang = text.toString()
        }
        holder.etTelp.tag = holder.etTelp.doOnTextChanged { text, start, before, count ->
            item.telp = text.toString()
        }
        // The currency text is turned into its number and truncated to a whole string. For
        // example, "Rp 15.000" gives numericValue 15000.0, which becomes "15000".
        holder.etHargaPotongan.tag = holder.etHargaPotongan.doOnTextChanged { _, _, _, _ ->
            item.harga_potongan = holder.etHargaPotongan.numericValue.toInt().toString()
        }
        holder.etKet.tag = holder.etKet.doOnTextChanged { text, start, before, count ->
            item.keterangan = text.toString()
        }


        // A passenger with no name yet defaults to status "1" (Lunas). This runs on every bind, so
        // until a name is typed, re-binding the row resets any other pick to "1".
        if (item.nama_penumpang.isNullOrEmpty()) {
            item.status_bayar = "1"
        }

        // Status codes "1" to "4" select Lunas, Panjar, Traveloka and Transfer, the same codes
        // that getIdRadio and the radio listeners produce.
        if (item.status_bayar == "1") {
            holder.rbLunas.isChecked = true
        } else if (item.status_bayar == "2") {
            holder.rbPanjar.isChecked = true
        } else if (item.status_bayar == "3") {
            holder.rbTraveloka.isChecked = true
        } else if (item.status_bayar == "4") {
            holder.rbTransfer.isChecked = true
        }

        // Each button writes its code only when it becomes checked. The RadioGroup unchecks the
        // others, so the item ends up with the latest choice.
        holder.rbLunas.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item.status_bayar = "1"
            }
        }
        holder.rbPanjar.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item.status_bayar = "2"
            }
        }
        holder.rbTraveloka.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item.status_bayar = "3"
            }
        }
        holder.rbTransfer.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item.status_bayar = "4"
            }
        }

        // A tap reads the payment choice again from the group's checked id and copies the note
        // text into the item before the item goes to the Listener. If no button is checked,
        // getIdRadio returns 0 and status_bayar becomes "0".
        holder.itemView.setOnClickListener { view ->
            var id_radio = getIdRadio(holder.radioGroup.checkedRadioButtonId)
            item.keterangan = holder.etKet.text.toString()
            item.status_bayar = id_radio.toString()
            onItemClick.onItemClick(item)

        }
    }

    // Maps the checked radio button to its status_bayar code (0 when none matches)
    fun getIdRadio(radio_id: Int): Int {
        // The checks compare the id against the four button ids in turn, and the first match sets
        // the code.
        Log.e("xlogx", "cek radio id ${radio_id}")
        var ret = 0
        if (R.id.rbLunas == radio_id) {
            Log.e("xlogx", "lunas 1")
            ret = 1
        } else if (R.id.rbPanjar == radio_id) {
            Log.e("xlogx", "panjar 2")
            ret = 2
        } else if (R.id.rbTraveloka == radio_id) {
            Log.e("xlogx", "traveloka 3")
            ret = 3
        } else if (R.id.rbTransfer == radio_id) {
            Log.e("xlogx", "transfer 4")
            ret = 4
        }
        return ret
    }
}
