/*
 * Shows a list of country codes and hands the chosen one back to the calling screen. onCreate
 * inflates the layout and builds the presenter with this activity as its view. It then sets up the
 * list with an adapter that has no data and asks the presenter to load the codes.
 * onCountryCodesLoaded swaps in a filled adapter, and finishWithCountryCode returns the code as
 * RESULT_OK before finishing.
 */
package com.rennevio.ui.login.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.PhoneCountryBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.login.adapter.CountryCodeAdapter
import com.rennevio.ui.login.entity.CountryCode
import com.rennevio.ui.login.presenter.CountryCodePresenter
import views.CountryCodeView

/**
 * 地区列表
 */
class PhoneCountryActivity : BaseActivity(), CountryCodeView {
    private var binding: PhoneCountryBinding? = null
    private var presenter: CountryCodePresenter? = null

    private fun initViews() {
        binding?.baseHeader?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyStatusBarPadding(binding?.baseHeader?.rightLayout, true)
        binding?.baseHeader?.actionText?.setText(R.string.tv_select_area_num)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = CountryCodeAdapter(context, null)
        binding?.baseHeader?.leftRelative?.setOnClickListener { v -> onBackClick(v) }
    }

    private fun onBackClick(view: View) {
        appManager?.finishActivity(this)
    }

    /**
     * The code is returned as RESULT_OK even when it is null; the caller reads it with
     * COUNTRY_CODE_KEY.
     */
    fun finishWithCountryCode(code: String?) {
        val intent = Intent()
        intent.putExtra(COUNTRY_CODE_KEY, code)
        setResult(RESULT_OK, intent)
        appManager?.finishActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneCountryBinding.inflate(layoutInflater)
        presenter = CountryCodePresenter(context, this)
        setContentView(binding!!.root)
        // Runs before loading so the layout manager and placeholder adapter already exist when
        // results arrive.
        initViews()
        presenter?.loadCountryCodes()
    }

    override fun onCountryCodesLoaded(countryCodes: List<CountryCode?>?) {
        // A null or empty result keeps the placeholder adapter; a non-empty one replaces it with a
        // new adapter.
        if (countryCodes != null && !countryCodes.isEmpty()) {
            binding?.recyclerView?.adapter = CountryCodeAdapter(context, countryCodes)
        }
    }

    companion object {
        const val COUNTRY_CODE_KEY: String = "COUNTRY_CODE"
    }
}
