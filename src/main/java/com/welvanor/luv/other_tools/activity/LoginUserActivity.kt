/*
 * Hosts a WebView sign-in to Instagram and turns the session cookies it produces into stored
 * credentials. initUI sets up the WebView and loads the login page. As each resource loads,
 * onLoadResource reads the sessionid, csrftoken and ds_user_id cookies, sets loggedIn and writes
 * the values to LuvAppPreferences. When a page then finishes, onPageFinished either refreshes a
 * saved ReelsLoginData row for that user or fetches the profile through Retrofit and saves a new
 * row; either way it broadcasts the login and finishes. fetchAllowed and userCall keep profile
 * requests from overlapping, and without a network a retry panel runs initUI again.
 */
package com.welvanor.luv.other_tools.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import app.databinding.InstagramLoginBinding

import com.welvanor.luv.bean.ReelsLoginData
import com.welvanor.luv.luv_activity.DpDownloadActivity
import com.welvanor.luv.luv_utils.LuvAppPreferences
import com.welvanor.luv.other_tools.UserBean.UserMain
import com.welvanor.luv.other_tools.retrofit.RetrofitClient
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces
import com.welvanor.luv.other_tools.utils.GlobalConstant
import com.welvanor.luv.other_tools.utils.MyAdvancedWebView

import org.litepal.LitePal

import rolex.video.status.maker.R

import statuses.AppUtils
import statuses.ToastHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own WebView listener, progress callback, scroll callback and cookie-removal
 * callback. onReceiveValue and onScroll are empty, so only the listener and progress methods
 * change state.
 */
class LoginUserActivity : AppCompatActivity(),MyAdvancedWebView.Listener,
    ValueCallback<Boolean>, MyAdvancedWebView.ProgressUpdate, MyAdvancedWebView.OnScrollChangedCallback{
    companion object {
        const val HEADER_VALUE_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 9) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.60 Mobile Safari/537.36"
    }
    lateinit var context: Context
    /**
     * GlobalConstant.toHost builds this once, when the activity is constructed, and loadLoginPage
     * loads it each time initUI passes its network check.
     */
    private var loginUrl =  GlobalConstant.toHost("https://www.instagram.com/accounts/login/")
    /**
     * onLoadResource sets this once all three session cookies are present, and nothing here resets
     * it. onPageFinished only starts its login handling while it is true.
     */
    private var loggedIn : Boolean = false
    /**
     * This is cleared just before the profile request starts and set back only in onFailure. Later
     * page finishes therefore cannot start a second request while one is pending or after one has
     * succeeded.
     */
    private var fetchAllowed = true
    /**
     * Holds the full cookie header of the last resource URL seen. It is stored as the cookies
     * preference once a login is detected.
     */
    private var pageCookie: String? = null
    /**
     * Holds the latest profile request. Cancelling it sends it to onFailure with isCanceled true,
     * and that path skips the error toast.
     */
    private var userCall: Call<UserMain>? = null
    lateinit var binding:InstagramLoginBinding
    private var homeUrl: String? = null
    /**
     * initUI combines these with the OS release and device name to build the WebView user agent.
     */
    private val  webKitVersion = "537.36"
    private val chromeVersion = "80.0.3987.163"
    /**
     * Upper-cases the first letter at the start and the first letter after each whitespace
     * character, skipping over non-letters. For example, "samsung galaxy" becomes "Samsung
     * Galaxy", "1abc" becomes "1Abc", and "SM-G950F" stays as it is. An empty string is returned
     * unchanged.
     */
    private fun capitalizeWords(str: String): String? {
        if (TextUtils.isEmpty(str)) return str
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }
    /**
     * Avoids repeating the maker when the model already begins with it. Manufacturer "Google" with
     * model "Google Pixel" gives "Google Pixel", while "samsung" with "SM-G950F" gives "Samsung
     * SM-G950F". The prefix check is case-sensitive.
     */
    private fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalizeWords(model)
        } else capitalizeWords(manufacturer) + " " + model
    }
    /**
     * While still offline this does nothing, so the panel stays visible. Once online it hides the
     * panel and runs the whole WebView setup again.
     */
    private fun onRetryClicked(view: View?) {
        if (GlobalConstant.isNetworkAvailable(this)) {
            binding.noInternetLayout.noInternetMessage.visibility = View.GONE
            initUI()
        }
    }
    /**
     * Sets result code 987 on every back press. It then steps back through WebView history when
     * there is any and leaves the activity only when there is none.
     */
    private fun handleBack() {
        setResult(987)
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun loadLoginPage() {
        binding.webView.loadUrl(loginUrl)
    }

    /**
     * Splits the site's cookie header on ";" and returns the text after "=" in the first entry
     * containing cookieName. For example, "a=1; csrftoken=xyz" with "csrftoken" gives "xyz".
     * Returns null when the site has no cookies or no entry matches.
     */
    fun getCookie(siteName: String, cookieName: String): String? {
        var s: String? = null
        val cookies = CookieManager.getInstance().getCookie(siteName)
        if (cookies != null && !cookies.isEmpty()) {
            val temp = cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (ar1 in temp) {
                if (ar1.contains(cookieName)) {
                    val temp1 = ar1.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    s = temp1[1]
                    break
                }
            }
        }
        return s
    }

    /**
     * Configures the WebView only when a network is available; otherwise it shows the no-internet
     * panel and wires its retry button back to this method. The listener and progress hooks are
     * attached before loadLoginPage so the first page's callbacks already reach this activity.
     */
    fun initUI() {
        if (GlobalConstant.isNetworkAvailable(this)) {
            homeUrl = GlobalConstant.toHost("https://instagram.com/")
            binding.loadingView.setProgressDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.line_progressbar,
                    null
                )
            )
            binding.webView.setListener(this, this)
            binding.webView.setProgressUpdateInterface(this)
            binding.webView.setCookiesEnabled(true)
            binding.webView.setThirdPartyCookiesEnabled(true)
            val webSettings = binding.webView.settings
            // Presents the WebView as mobile Chrome, in the form "Mozilla/5.0 (Linux; Android
            // <release>; <device name>) AppleWebKit/537.36 (KHTML, like Gecko)
            // Chrome/80.0.3987.163 Mobile Safari/537.36".
            webSettings.userAgentString =
                "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " +
                        getDeviceName() + ") AppleWebKit/" + webKitVersion + " (KHTML, like Gecko) Chrome/" + chromeVersion + " Mobile Safari/" + webKitVersion

            binding.webView.addJavascriptInterface(PostDetailsBridge(), "Android")

            binding.webView.clearCache()
            binding.webView.addCookieDomain("instagram.com")
            binding.webView.addCookieDomain("facebook.com")
            binding.webView.requestFocus(View.FOCUS_DOWN)
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(true)
            webSettings.displayZoomControls = false
            webSettings.builtInZoomControls = true
            webSettings.setAppCachePath(cacheDir.absolutePath)
            webSettings.setAppCacheEnabled(true)
            webSettings.loadWithOverviewMode = true
            webSettings.domStorageEnabled = true
            webSettings.displayZoomControls = false
            binding.webView.setOnScrollChangedCallback(this)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            // Removes every stored cookie just before the login page is requested. The completion
            // result goes to onReceiveValue, which ignores it.
            cookieManager.removeAllCookies(this)
            loadLoginPage()
        }
        else {
            binding.noInternetLayout.noInternetMessage.visibility = View.VISIBLE
            binding.noInternetLayout.retryButton
                .setOnClickListener { view: View ->
                    onRetryClicked(
                        view
                    )
                }
        }
    }
    override fun onBackPressed() {
        handleBack()
    }
    /**
     * binding has to be inflated before initUI, which reads it. context is assigned here because
     * the cookie and profile handlers use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = InstagramLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        context = this
        initUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(987)
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
    }

    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {

    }

    override fun onExternalPageRequest(url: String) {

    }

    /**
     * This runs for every resource the page requests, so a login is seen as soon as the cookies
     * appear, before the page finishes. All three cookies must be non-null to set loggedIn. Each
     * value is then stored only if it is non-empty and not the text "null". Any exception is
     * printed, and the next resource tries again.
     */
    override fun onLoadResource(view: WebView, url: String) {
        pageCookie = CookieManager.getInstance().getCookie(url)

        try {
            val sessionId = getCookie(url, "sessionid")
            val csrfToken = getCookie(url, "csrftoken")
            val userId = getCookie(url, "ds_user_id")
            if (sessionId != null && csrfToken != null && userId != null) {
                loggedIn = true
                if (!TextUtils.isEmpty(sessionId) && sessionId != "null") {
                    LuvAppPreferences.setToken( context,sessionId)
                }
                if (!TextUtils.isEmpty(userId) && userId != "null") {
                    LuvAppPreferences.setUserId( context,userId)
                }
                if (!TextUtils.isEmpty(pageCookie) && pageCookie != "null") {
                    LuvAppPreferences.setCookies( context,pageCookie)
                }
                if (!TextUtils.isEmpty(csrfToken) && csrfToken != "null") {
                    LuvAppPreferences.setCsrftoken( context,csrfToken)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        binding.noInternetLayout.noInternetMessage.visibility = View.VISIBLE
    }

    /**
     * A page that finishes before loggedIn is set only hides the loading bar.
     */
    override fun onPageFinished(url: String) {
        binding.loadingView.visibility = View.GONE
        binding.loadingView.progress = 100
        if (loggedIn) {

            // A saved row whose userId matches the stored user id means this account was seen
            // before. Its saved profile is restored, its session, cookies and csrf token are
            // updated from this login, and the activity finishes without a network request.
            val reelsLoginData = LitePal.where(
                "userId like ?",
                LuvAppPreferences.getUserId(this)
            ).find(
                ReelsLoginData::class.java
            )
            if (reelsLoginData!!.size > 0) {
                LuvAppPreferences.setUsername( this,reelsLoginData[0]!!.userName)
                LuvAppPreferences.setProfilePic(this,reelsLoginData[0]!!.profilePic)
                LuvAppPreferences.setUserId( context,reelsLoginData[0]!!.userId.toString())
                reelsLoginData[0]!!.session_id = LuvAppPreferences.getToken(context)
                reelsLoginData[0]!!.cooki = LuvAppPreferences.getCookies(context)
                reelsLoginData[0]!!.csrf = LuvAppPreferences.getCsrftoken(context)
                reelsLoginData[0]!!.save()
                // This path sets enabledReel every time, whereas the fetch path below sets it only
                // when at least two accounts are saved.
                GlobalConstant.enabledReel = true
                val myIntent = Intent("com.welvanor.luv.BR_INSTA_LOGIN")
                myIntent.putExtra("isLogin", true)
                AppUtils.logEvent(this,"boom_login")
                sendBroadcast(myIntent)
                setResult(987)
                finish()

            }
            else if (GlobalConstant.isNetworkAvailable(this) && fetchAllowed) {
                fetchAllowed = false
                binding.progressLoading.visibility = View.VISIBLE
                val apiInterfaces: RetrofitInterfaces =
                    RetrofitClient.createInstagramClient(this).create(
                        RetrofitInterfaces::class.java
                    )


                if (userCall !=null)
                    userCall!!.cancel()
                // Sends the stored user id, the cookie header captured in onLoadResource and a
                // fixed app-style user agent string.
                userCall = apiInterfaces.fetchUserInfo(
                    LuvAppPreferences.getUserId(this), LuvAppPreferences.getCookies(
                        this), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+"
                )
                userCall!!.enqueue(object : Callback<UserMain> {
                    override fun onResponse(
                        call: Call<UserMain>,
                        response: Response<UserMain>
                    ) {
                        binding.progressLoading.visibility = View.GONE
                        val userMain = response.body()
                        // A missing body or any status other than "ok", which includes HTTP errors
                        // with no parsed body, shows the re-login toast. Both branches then reach
                        // finish.
                        if (userMain != null && userMain.status == "ok") {
                            val user = userMain.user
                            LuvAppPreferences.setUsername(
                                this@LoginUserActivity,
                                user.username
                            )
                            LuvAppPreferences.setProfilePic(
                                this@LoginUserActivity,
                                user.profilePicUrl
                            )
                            // Replaces the stored user id with the pk returned by the profile
                            // request.
                            LuvAppPreferences.setUserId(
                                context,
                                user.pk.toString()
                            )
                            val reelsLoginData = ReelsLoginData()
                            reelsLoginData.userName = user.username
                            reelsLoginData.fullName = user.fullName
                            reelsLoginData.follows = user.followerCount
                            reelsLoginData.followedBy = user.followingCount
                            reelsLoginData.profilePic = user.profilePicUrl
                            reelsLoginData.bio = user.biography
                            reelsLoginData.session_id =
                                LuvAppPreferences.getToken(this@LoginUserActivity)
                            // Taken from preferences, the same source the saved-row lookup in
                            // onPageFinished queries on a later login.
                            reelsLoginData.userId =
                                LuvAppPreferences.getUserId(this@LoginUserActivity)
                            reelsLoginData.cooki =
                                LuvAppPreferences.getCookies(this@LoginUserActivity)
                            reelsLoginData.csrf =
                                LuvAppPreferences.getCsrftoken(this@LoginUserActivity)
                            reelsLoginData.timestamp = System.currentTimeMillis()
                            reelsLoginData.save()
                            val myIntent = Intent("com.welvanor.luv.BR_INSTA_LOGIN")
                            myIntent.putExtra("isLogin", true)
                            sendBroadcast(myIntent)
                            // What happens next depends on the launching intent. With "moretools"
                            // nothing more is done. With "isDp", DpDownloadActivity opens with the
                            // "search" extra passed as "data". Otherwise reels may be enabled and
                            // result 987 is set.
                            if (!this@LoginUserActivity.intent.hasExtra("moretools")) {
                                if (this@LoginUserActivity.intent.hasExtra("isDp")) {
                                    val dpDownloadActivity = Intent(
                                        this@LoginUserActivity,
                                        DpDownloadActivity::class.java
                                    )
                                    dpDownloadActivity.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                    dpDownloadActivity.putExtra(
                                        "data",
                                        this@LoginUserActivity.intent.getStringExtra("search")
                                    )
                                    this@LoginUserActivity.startActivity(dpDownloadActivity)
                                } else {
                                    // The count includes the row just saved. One earlier account
                                    // plus this login gives 2 and sets enabledReel, while a
                                    // first-ever login gives 1 and leaves it as it was.
                                    if (LitePal.findAll<ReelsLoginData>(ReelsLoginData::class.java).size >=2)
                                        GlobalConstant.enabledReel = true
                                    setResult(987)
                                }
                            }
                        } else {
                            ToastHelper.showErrorToast(
                                this@LoginUserActivity,
                                resources.getString(R.string.re_login)
                            )
                        }
                        finish()
                    }

                    // fetchAllowed is restored so that a later page finish can retry. Only a
                    // failure that was not a cancellation logs the error, finishes the activity
                    // and shows the expired-cookie toast.
                    override fun onFailure(
                        call: Call<UserMain>,
                        t: Throwable
                    ) {
                        binding.progressLoading.visibility = View.GONE
                        fetchAllowed = true
                        if (!call.isCanceled) {
                            Log.e("WebAPI>>>", Log.getStackTraceString(t))
                            finish()
                            ToastHelper.showErrorToast(
                                this@LoginUserActivity,
                                resources.getString(R.string.cookie_expired_reload)
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Resetting progress to 0 lets updateProgress start mirroring again for the new page.
     */
    override fun onPageStarted(url: String, favicon: Bitmap?) {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.progress = 0
    }

    override fun onReceiveValue(aBoolean: Boolean?) {

    }

    /**
     * While the bar is below 100 and the view has a URL, this copies the WebView progress into the
     * bar and keeps the page scrolled to the top. Once the bar reads 100 it stops updating until
     * onPageStarted resets it. Progress of 100 always hides the bar.
     */
    override fun updateProgress(view: WebView, progress: Int) {
        if (binding.loadingView.progress < 100 && view.url != null) {
            binding.loadingView.progress = view.progress
            binding.loadingView.visibility = View.VISIBLE
            binding.webView.scrollTo(0,0)
        }

        if (view.progress == 100) {
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun onScroll(view: WebView, l: Int, t: Int, oldl: Int, oldt: Int) {

    }
    inner class PostDetailsBridge {
        @JavascriptInterface
        fun postDetails(
            mediaUrl: String,
            thumbnail: String,
            likesOrViews: String,
            comments: String,
            instaUserName: String,
            postUrl: String,
            description: String,
            profilePic: String
        ) {

        }

        @JavascriptInterface
        fun postDetails1(
            realTime: String?,
            content_video_contentUrl: String?,
            content_video_thumbnailUrl: String?,
            content_statistics_0_userInteractionCount: String?,
            content_statistics_1_userInteractionCount: String?,
            content_author: String?,
            content_url: String?,
            content_headline: String?,
            content_publisher_0_logo_url: String?,
            content_agePolicy: String?,
            state: String?
        ) {


        }

    }
}
