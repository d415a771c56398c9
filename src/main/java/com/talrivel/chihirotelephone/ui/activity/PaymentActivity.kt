/*
 * Shows the account recharge screen. It lists member plans and talk-minute plans and opens a web
 * page to pay for the chosen one. initView asks the view model for payment options. When
 * handleEvent gets a code-0 Message carrying a PayInfo, it fills both lists and reveals the
 * content. Picking a plan logs an event through viewModel.save and builds a pay URL from an
 * app-info template. The phone number shown starts as the user's name and can be replaced by a
 * number picked from contacts, using startActivityForResult, onActivityResult and getContactPhone
 * in turn.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.PayInfo
import com.talrivel.chihirotelephone.databinding.ActivityPaymentBinding
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.ui.adapter.PayAdapter
import com.talrivel.chihirotelephone.ui.adapter.PayMinuterAdapter
import com.talrivel.chihirotelephone.viewmodel.PaymentViewModel

class PaymentActivity : BaseActivity<PaymentViewModel, ActivityPaymentBinding>(), View.OnClickListener {
    /**
     * Set only in handleEvent. The list item listeners that dereference it are attached in the
     * same call, after it is assigned.
     */
    var payObj: PayInfo? = null
    var monthAdapter: PayAdapter? = null
    var minuteAdapter: PayMinuterAdapter? = null
    /**
     * Matched in onActivityResult to recognise the contact-pick result.
     */
    val Request_Code_PickContact = 288
    var payType = -1


    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        initListener()
        // The page stays unfilled until handleEvent receives a code-0 Message holding a PayInfo.
        viewModel.getPayment()

    }
    override fun initData() {}

    fun setTitle() {
        mBinding.headBar.title.text = "账户充值"
        mBinding.headBar.back.setOnClickListener(this)
        // Shown as the initial number. A successful contact pick overwrites it.
        mBinding.telNumber.text = UserBean.getInstance().userName
    }

    private fun initListener() {
        mBinding.upaccount.setOnClickListener(this)
        mBinding.tvBaoyue.setOnClickListener(this)
        mBinding.tvBaofenzhong.setOnClickListener(this)
        mBinding.tvPostError.setOnClickListener(this)
        mBinding.tvUserAgree.setOnClickListener (this)
    }

    override fun onClick(v: View) {
        if (!isDoubleClick(v)){
            when (v.id) {
                R.id.back -> finish()
                R.id.tv_baoyue -> {
                    // Both plan-detail labels log the same event and open the same rules screen.
                    viewModel.save("", 0, "点击去充值-详情", "")
                    startActivity(Intent(this, RechargeRulesActivity::class.java))
                }
                R.id.tv_baofenzhong ->{
                    viewModel.save("", 0, "点击去充值-详情", "")
                    startActivity(Intent(this, RechargeRulesActivity::class.java))
                }
                R.id.tv_user_agree -> {//用户协议
                    // The !! throws if the app info has not been loaded.
                    CommonWebViewActivity.goActivity(this, "用户付费协议", AppinfoHelper.getAppInfo()!!.dataDictionary.paymentAgree)
                }

                R.id.upaccount -> {
                    goSysChooseContacts()
                }
                else -> {
                }
            }
        }
    }

    private fun goSysChooseContacts() {
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        // Using the Phone content URI limits the picker to phone-number rows. The returned URI
        // then points at a row that has a NUMBER column.
        intent.data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        startActivityForResult(intent, Request_Code_PickContact)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For a cancelled or failed result, it returns here without reaching
        // super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == Request_Code_PickContact) {
            // A RESULT_OK pick is assumed to carry a phone-number URI. A null intent or null data
            // throws.
            val uri = data!!.data
            // Slot 1 of getContactPhone's result holds the number. It is null when that column is
            // absent.
            mBinding.telNumber.text = getContactPhone(uri!!)[1]
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showRechargePop(url : String, money :String, time :String, account: String){
        // Only url reaches WebActivity, opened with a fixed title.
        WebActivity.startTo(this, url, "支付")
    }

    /**
     * Returns a two-slot array, with the display name at index 0 and the number at index 1, read
     * from the first row of the queried URI only.
     */
    fun getContactPhone(uri: Uri): Array<String?> {
        val cursor=contentResolver.query(uri,null,null,null,null)
        // The query's cursor is asserted non-null, and the result of moveToFirst is not checked.
        cursor!!.moveToFirst()
        // 取得联系人名字
        val nameFieldColumnIndex=cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
        // 取得电话号码
        val numberFieldColumnIndex=cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val phoneResult= arrayOfNulls<String>(2)
        // A slot stays null when getColumnIndex returns -1.
        if (nameFieldColumnIndex >= 0 && nameFieldColumnIndex < cursor.columnCount) {
            phoneResult[0] = cursor.getString(nameFieldColumnIndex)
        }
        if (numberFieldColumnIndex >= 0 && numberFieldColumnIndex < cursor.columnCount) {
            phoneResult[1] = cursor.getString(numberFieldColumnIndex)
        }
        if (!cursor.isClosed) {
            cursor.close()
        }
        return phoneResult
    }


    override fun layoutId() = R.layout.activity_payment

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Other codes are left to the base class handling.
        if (msg.code == 0){
            payObj = msg.obj as PayInfo
            mBinding.memberDesc.text = payObj!!.memberDesc
            mBinding.talkDesc.text = payObj!!.talkDesc
            monthAdapter = PayAdapter(this, payObj!!.listMember)
            mBinding.lvMonth.adapter = monthAdapter
            mBinding.lvMonth.setOnItemClickListener { parent, view, position, id ->
                if (!isDoubleClick(view)){
                    val p = payObj!!.listMember[position]
                    val bundle: Bundle? = intent.extras
                    // The recharge type comes from the launching intent's "type" extra. It
                    // defaults to 1 when the extra or the whole extras bundle is missing.
                    var type = bundle?.getInt("type", 1) ?: 1
                    viewModel.save("", 0, "点击去充值-包月包年会员-" + p.name, "")
                    // Each case-sensitive occurrence of "paymentId=" and "rechargeType=" gets the
                    // value inserted after it. For example, "a?paymentId=&rechargeType=" with p.id
                    // 5 and type 1 becomes "a?paymentId=5&rechargeType=1". A template without
                    // these substrings passes through unchanged.
                    showRechargePop(AppinfoHelper.getAppInfo()!!.dataDictionary.memberlock.replace("paymentId=", "paymentId=${p.id}", false).replace("rechargeType=", "rechargeType=${type}", false), p.money.toString(), p.describ,
                        mBinding.telNumber.text.toString().trim())
                }

            }

            minuteAdapter = PayMinuterAdapter(this, payObj!!.listTalk)
            mBinding.lvMinute.adapter = minuteAdapter
            mBinding.lvMinute.setOnItemClickListener { parent, view, position, id ->
                if (!isDoubleClick(view)){
                    val p = payObj!!.listTalk[position]
                    val bundle: Bundle? = intent.extras
                    var type = bundle?.getInt("type", 1) ?: 1
                    viewModel.save("", 0, "点击去充值-分钟-" + p.name, "")
                    // Same URL building as the member list, but from the talklock template and
                    // listTalk entries.
                    showRechargePop(AppinfoHelper.getAppInfo()!!.dataDictionary.talklock.replace("paymentId=", "paymentId=${p.id}", false).replace("rechargeType=", "rechargeType=${type}", false), p.money.toString(), p.describ,
                        mBinding.telNumber.text.toString().trim())
                }
            }

            // The content becomes visible only after both lists and their click handlers are
            // bound.
            mBinding.llContent.visibility = View.VISIBLE
        }
    }

}
