/*
 * Shows a country list loaded by PortalCountryViewModel and returns the tapped country to the
 * calling activity. onCreate inflates the binding, sets up the toolbar, subscribes to the view
 * model's countries LiveData and only then asks it to load. Each emission rebuilds the
 * RecyclerView adapter with an extra "None of the above" row. Picking a row sets RESULT_OK with
 * the BindCountry under "BIND_COUNTRY", while the back arrow finishes without a result.
 */
package com.rennevio.ui.pay.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.ActivityBindPortalCountryBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.pay.adapter.BindCountryAdapter
import com.rennevio.ui.pay.entity.BindCountry
import com.rennevio.ui.pay.presenter.PortalCountryViewModel

class BindPortalCountryActivity : BaseActivity() {

    private var binding: ActivityBindPortalCountryBinding? = null
    private var viewModel: PortalCountryViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPortalCountryBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[PortalCountryViewModel::class.java]
        binding?.let {
            setContentView(it.root)
            initViews()
        }
        // The activity is the lifecycle owner, so list updates reach the UI only while it is
        // started.
        observeCountries()
        viewModel?.loadCountries()
    }

    private fun initViews() {
        binding?.let {
            setToolbar(it.layoutToolbar.toolbar)
            setTitleView(it.tvHeader)
            it.layoutToolbar.tvTitle.text = context.getString(R.string.tv_test_country)
            it.layoutToolbar.ivBack.setOnClickListener { view -> 
                onBackClicked(view)
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default canceled result and no
     * country.
     */
    private fun onBackClicked(view: View) {
        navigator.finishActivity(this)
    }

    private fun observeCountries() {
        viewModel?.countries?.observe(this) { countries ->
            showCountries(countries)
        }
    }

    private fun showCountries(countries: MutableList<BindCountry>?) {
        // A null or empty emission leaves any adapter already shown in place.
        if (countries.isNullOrEmpty()) return
        // Appends to a copy, so the view model's list stays unchanged; for example three countries
        // become four rows, the last being "None of the above".
        val rows = countries.toMutableList().apply {
            add(BindCountry("None of the above", "None of the above"))
        }
        binding?.let { dataBinding ->
            dataBinding.rvCountries.layoutManager = LinearLayoutManager(context)
            dataBinding.rvCountries.adapter = BindCountryAdapter(context, rows) { country ->
                onCountrySelected(country)
            }
        }
    }

    private fun onCountrySelected(country: BindCountry) {
        finishWithCountry(country)
    }

    private fun finishWithCountry(country: BindCountry) {
        val intent = Intent().apply {
            putExtra("BIND_COUNTRY", country)
        }
        setResult(RESULT_OK, intent)
        navigator.finishActivity(this)
    }
}
