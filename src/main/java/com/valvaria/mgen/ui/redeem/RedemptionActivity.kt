/*
 * Runs the screen for redeeming a physical reward, where the member picks branch pickup or home
 * delivery and then confirms. initViews reads the redemption model from the launching intent,
 * creates the view model and GPS tracker, attaches one shared click listener to the buttons, radio
 * buttons and payment rows, and registers observers on the view model's two live data streams.
 * switchShippingMethod toggles between the branch list and the delivery address and fills the
 * receiver fields from the member profile. The address edit dialog can also overwrite those
 * fields. submitRedemption in the companion reads these fields, together with redemptionData and
 * AppConfig, to build the encoded request. initViews must run first, because the lateinit fields
 * it sets are used by every other path.
 */
package com.valvaria.mgen.ui.redeem

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConfig
import app.core.base.ToolbarActivity
import app.core.base.selectable.ListItem
import app.core.data.ShippingDialogFragment
import app.core.data.location.PaymentDialog
import app.core.util.encodeContextModel
import app.encrypt.model.EditShippingModel
import app.encrypt.model.EncryptionRedeemReward
import app.encrypt.model.RedemptionModel
import app.model.BranchItem
import app.redeem.CouponRedeemObserver
import app.redeem.PickUpBranchObserver
import app.redeem.RedemptionClickListener
import app.redeem.RedemptionEditorActionListener
import app.redeem.RedemptionHeaderUpdater
import app.redeem.adapter.BranchItemAdapter
import app.redeem.viewmodel.RedeemViewModel
import com.valvaria.mgen.R
import com.valvaria.mgen.utils.GPSTracker
import app.log.queue.Logger

class RedemptionActivity : ToolbarActivity() {
    @JvmField var redemptionId: Int = 0
    lateinit var paymentMethodDialog: PaymentDialog
    private lateinit var mGPSTracker: GPSTracker
    lateinit var redemptionViewModel: RedeemViewModel

    @JvmField var pickUpLabel = ""
    private var receiverName = ""
    private var addressId = ""
    private var phoneNumber = ""
    private var district = ""
    private var province = ""
    private var subDistrict = ""
    private var postalCode = ""
    @JvmField var branchId = ""
    /**
     * Uses 1 for branch pickup and 2 for delivery, as set in switchShippingMethod; it starts as
     * pickup.
     */
    @JvmField var shippingMethod = 1
    lateinit var pickUpBranchAdapter: BranchItemAdapter

    /**
     * Stays null until initViews reads the intent extra; submitRedemption then needs most of its
     * fields to be non-null.
     */
    @JvmField var redemptionData: RedemptionModel? = null

    override val layoutId: Int
        get() = R.layout.activity_mgen_redemption_shipment
    override fun initViews() {
        setToolbarTitle(getString(R.string.mgen_choose_reward_title))
        intent?.let {
            // If the extra is absent, redemptionData stays null and the !! on sendOption throws
            // while the screen is starting.
            redemptionData = it.getParcelableExtra("extra_redemption_data")
            redemptionId = redemptionData?.sendOption!!
        }
        Logger.debug("$simpleName -> $redemptionData")
        redemptionViewModel = ViewModelProvider(this).get(RedeemViewModel::class.java)
        mGPSTracker = GPSTracker(this)
        findViewById<Button>(R.id.btn_cancel).setOnClickListener(clickListener)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(clickListener)
        findViewById<View>(R.id.inc_shipping_address).findViewById<ImageView>(R.id.img_edit)!!.setOnClickListener(clickListener)
        findViewById<View>(R.id.inc_choose_method_shipment)
            .findViewById<RadioButton>(R.id.rd_branch)!!
            .setOnClickListener(clickListener)
        findViewById<View>(R.id.inc_choose_method_shipment)
            .findViewById<RadioButton>(R.id.rd_delivery)!!
            .setOnClickListener(clickListener)
        findViewById<View>(R.id.inc_payment_my_point).setOnClickListener(clickListener)
        findViewById<View>(R.id.inc_payment_chanel).setOnClickListener(clickListener)

        // The no-argument Handler posts to the current thread's looper, so the header update runs
        // about 500 ms after initViews returns.
        Handler().postDelayed(RedemptionHeaderUpdater(this), 500)
        // Each observer is bound to this activity's lifecycle, so it stops getting updates once
        // the activity is destroyed.
        redemptionViewModel.redeemLiveData.observe(this, PickUpBranchObserver(this))
        redemptionViewModel.physicalRedeemLiveData.observe(this, CouponRedeemObserver(this))
        findViewById<LinearLayout>(R.id.llPayment).visibility = View.GONE
    }

    /**
     * Queries a location before checking canGetLocation; the arguments go to loadBranch unchanged.
     * When a location is available, its coordinates are stored in the global AppConfig before the
     * branch load; otherwise the load runs with whatever coordinates AppConfig already held.
     * switchShippingMethod calls this with pickUpLabel, the reward code, page 1 and false.
     */
    fun fetchLocationAndRedeem(redeem:String,text:String,page:Int,text1:Boolean) {
        val location = mGPSTracker.getLocation()
        if (mGPSTracker.canGetLocation()) {
            AppConfig.latitude = location?.latitude!!
            AppConfig.longitude = location?.longitude!!
            redemptionViewModel.loadBranch(redeem, text, page, text1)
        } else {
            redemptionViewModel.loadBranch(redeem, text, page, text1)
        }
    }

    /**
     * Reads pickUpBranchAdapter, which is safe only because this listener is attached to the
     * adapter right after switchShippingMethod(true) creates it. List items that are not
     * BranchItem are ignored. A branch with id 42 at row 3 sets branchId to "42" and
     * selectedPosition to 3.
     */
    private val branchSelectListener = object : BranchItemAdapter.OnItemClickBranchListener{
        override fun onItemClick(items: ListItem, position: Int) {
            if (items is BranchItem){
                branchId = items.id.toString()
                pickUpBranchAdapter.selectedPosition = position
                updateBranchSelection()
            }
        }
    }

    /** Every id this screen looks up is in its layout, so a lookup here is never null. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /** Redraws the branch list so only the selected branch shows its check mark. */
    fun updateBranchSelection() {
        pickUpBranchAdapter.notifyDataSetChanged()
    }

    /**
     * The branch path leaves branchId as it was, while the delivery path clears it to an empty
     * string. A delivery request therefore never carries a branch id from an earlier pickup
     * choice.
     */
    fun switchShippingMethod(branch: Boolean){
        if (branch) {
            redemptionData?.rewardCode?.let { fetchLocationAndRedeem(pickUpLabel,it,1,false) }
            findViewById<View>(R.id.ly_branch).visibility = View.VISIBLE
            findViewById<View>(R.id.ly_delivery).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view_branch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pickup).text = redemptionData?.estimateDate
            findViewById<View>(R.id.inc_search_bar).findViewById<EditText>(R.id.ed_search_list)!!
                .setOnEditorActionListener(RedemptionEditorActionListener(this))
            // A new adapter is created on every switch to pickup and replaces the one attached to
            // the list.
            pickUpBranchAdapter = BranchItemAdapter()
            pickUpBranchAdapter.onItemClickBranchListener = branchSelectListener
            findViewById<RecyclerView>(R.id.recycler_view_branch).apply {
                layoutManager = LinearLayoutManager(this@RedemptionActivity, LinearLayoutManager.VERTICAL, false)
                adapter = pickUpBranchAdapter
            }
            findViewById<RecyclerView>(R.id.recycler_view_branch).isNestedScrollingEnabled = true
            shippingMethod = 1
        }else{
            findViewById<View>(R.id.ly_branch).visibility = View.GONE
            findViewById<View>(R.id.ly_delivery).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_view_branch).visibility = View.GONE
            shippingMethod = 2
            branchId = ""
            // Uses the local-script names when ordinalSuffix is "th" and the English names in
            // every other case. Null profile text fields become empty strings.
            AppConfig.memberProfile?.let {
                receiverName = if (AppConfig.ordinalSuffix == "th") "${it.firstName} ${it.lastName}"
                else "${it.firstNameEn} ${it.lastNameEn}"
                addressId = it.address
                district = it.addressProvince ?: ""
                province = it.addressDistrict ?: ""
                subDistrict = it.addressSubDistrict ?: ""
                phoneNumber = it.phoneNo
                postalCode = it.zipCode ?: ""

                // When there is no member profile, this model is not set here; the address fields
                // below are then filled only if it was set earlier.
                editShippingModel = EditShippingModel(
                    receiverName,
                    it.address,
                    it.idProvince,
                    it.addressProvince ?: "",
                    it.idDistrict,
                    it.addressDistrict ?: "",
                    it.idSubDistrict,
                    it.addressSubDistrict ?: "",
                    it.zipCode ?: "",
                    it.phoneNo
                )
            }
            // The guard is needed because editShippingModel is lateinit: reading it before the
            // profile or the dialog has set it would throw.
            if (::editShippingModel.isInitialized) {
            findViewById<View>(R.id.inc_shipping_address)
                .findViewById<TextView>(R.id.tv_receiver)!!
                .text = editShippingModel.name
            findViewById<View>(R.id.inc_shipping_address)
                .findViewById<TextView>(R.id.tv_address)!!
                .text =
                "${editShippingModel.address} ${editShippingModel.subDistrictName} ${editShippingModel.districtName} ${editShippingModel.provinceName} ${editShippingModel.zipCode}"
            findViewById<View>(R.id.inc_shipping_address)
                .findViewById<TextView>(R.id.tv_phone_no)!!
                .text = editShippingModel.phone
            }

            // The estimate is read on every switch to delivery, even when no address could be
            // shown.
            findViewById<View>(R.id.inc_delivery_detail)
                .findViewById<TextView>(R.id.tv_estimate_delivery)!!
                .text = redemptionData?.deliveryInProgress.toString()
        }
    }

    lateinit var mGenEditShippingDialog: ShippingDialogFragment

    /**
     * Updates the three address views and the fields submitRedemption reads. The model is kept for
     * the next switch to delivery, but that switch replaces it with the profile address whenever a
     * member profile exists.
     */
    @JvmField val addressEditListener = object : ShippingDialogFragment.OnAddressSelectedListener {
        @SuppressLint("SetTextI18n")
        override fun onShippingChanged(model: EditShippingModel) {
            findViewById<View>(R.id.inc_shipping_address)
                .findViewById<TextView>(R.id.tv_receiver)!!
                .text = model.name
            findViewById<View>(R.id.inc_shipping_address)
                .findViewById<TextView>(R.id.tv_address)!!
                .text =
                "${model.address} ${model.subDistrictName} ${model.districtName} ${model.provinceName} ${model.zipCode}"
            findViewById<View>(R.id.inc_shipping_address)
                .findViewById<TextView>(R.id.tv_phone_no)!!
                .text = model.phone
            receiverName = model.name
            addressId = model.address.toString()
            phoneNumber = model.phone
            postalCode = model.zipCode
            district = model.provinceName
            province = model.districtName
            subDistrict = model.subDistrictName

            editShippingModel = model
        }
    }

    /**
     * Set either from the member profile in switchShippingMethod or by the address edit dialog,
     * whichever ran last.
     */
    lateinit var editShippingModel: EditShippingModel

    /**
     * Built during construction, before onCreate, so RedemptionClickListener must not touch views
     * at that time.
     */
    private val clickListener = RedemptionClickListener(this)

    /**
     * Only a touch-down that lands outside the focused EditText's on-screen rectangle clears focus
     * and hides the keyboard. The event is still passed on, so tapping a branch row while
     * searching both closes the keyboard and selects the row.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

        companion object {
            const val NO_VALUE = 0

            // Builds the physical reward redemption request and submits it.
            @JvmStatic
            fun submitRedemption(activity: RedemptionActivity) {
                // Code in a companion object may read the enclosing class's private members, so
                // with(activity) gives direct access to the receiver and address fields.
                with(activity) {
                    // Joins the parts with single spaces and adds a leading space. For example,
                    // addressId "9 Oak Rd", subDistrict "A", province "B" and district "C" give "
                    // 9 Oak Rd A B C".
                    val composeAddress = " $addressId $subDistrict $province $district"
                    // Each !! throws if redemptionData or that field is null, while attribute may
                    // stay null. Club and level default to 0, and the token defaults to an empty
                    // string.
                    val redeemPostModel = EncryptionRedeemReward(
                        receiverName,
                        composeAddress,
                        phoneNumber,
                        postalCode,
                        redemptionData?.attribute,
                        branchId,
                        redemptionData?.point!!,
                        redemptionData?.memberId!!,
                        redemptionData?.property!!,
                        redemptionData?.qty!!,
                        redemptionData?.rewardCode!!,
                        redemptionData?.rewardTypeCode!!,
                        shippingMethod,
                        redemptionData?.stockCode!!,
                        AppConfig.referenceCode,
                        AppConfig.clubId ?: 0,
                        AppConfig.levelId ?: 0,
                        AppConfig.memberToken ?: "",
                        AppConfig.ordinalSuffix
                    )

                    // The encoded model must be non-null or the !! throws before the progress
                    // indicator appears. The progress indicator is shown only after the request
                    // has been handed to the view model.
                    redemptionViewModel.redeemRewards("physical", encodeContextModel(this, redeemPostModel)!!)
                    showProgress(true)
                }
            }
        }


}
