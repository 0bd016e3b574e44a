/*
 * Speech-driven assistant screen that turns recognized speech into commands and chat entries.
 * SpeechRecognizer callbacks feed parseResult, which stores each partial result under its sn in
 * resultsBySn and rebuilds resultText. When speech ends, scheduleTextProcessing reads resultText
 * 500 ms later, matches it through SpeechCommandMatcher, calls the view model, may start an
 * activity or FloatViewService, then refreshes the list and clears the text. handleAction repeats
 * the send-and-open step when a BooleanResponse arrives. initViews must run initRecognizer before
 * startListening or stopListening is called.
 */
package com.soldevan.mobileplatform.ui.ai

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.Packet.response.BooleanResponse as ResponseClassStateAction
import com.soldevan.mobileplatform.adapter.AiMsgAdapter
import com.soldevan.mobileplatform.base.greeting
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.base.BindingAdapters
import com.soldevan.mobileplatform.databinding.ActivityAiassistantBinding
import com.soldevan.mobileplatform.listener.AutoObserve
import com.soldevan.mobileplatform.media.ChatMessage
import com.soldevan.mobileplatform.service.FloatViewService
import com.soldevan.mobileplatform.ui.ai.viewmodel.AiViewModel
import com.soldevan.mobileplatform.utils.SpeechCommandMatcher
import com.soldevan.mobileplatform.utils.SpeechResultUtils
import org.json.JSONException
import org.json.JSONObject

@AutoObserve
class AIAssistantActivity : BaseActivity<ActivityAiassistantBinding>() {

    /**
     * Wraps the same messages list, so entries added to messages only show after
     * notifyDataSetChanged.
     */
    lateinit var adapter: AiMsgAdapter
    lateinit var recognizer: SpeechRecognizer
    // Keeps insertion order so the partial results are joined in sequence
    val resultsBySn: HashMap<String, String> = LinkedHashMap()

    /**
     * Joined text of all stored partial results, rebuilt on every onResult and cleared after each
     * processing pass except the interactive branch.
     */
    var resultText = ""
    lateinit var viewModel: AiViewModel
    /**
     * Entries created with 1 hold the spoken text and entries created with 0 hold replies, as used
     * throughout this class.
     */
    val messages = ArrayList<ChatMessage>()

    /**
     * Only onEndOfSpeech and onResult do any work here.
     */
    private val recognizerListener: RecognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray?) {}
        override fun onBeginOfSpeech() {}
        override fun onEndOfSpeech() {scheduleTextProcessing() }
        override fun onResult(results: RecognizerResult, isLast: Boolean) = parseResult(results)
        override fun onError(error: SpeechError?) {}
        override fun onEvent(eventType: Int, arg0: Int, arg1: Int, obj: Bundle?) {}
    }

    /**
     * Appends a fixed reply without refreshing the list; the caller's notifyDataSetChanged shows
     * it.
     */
    private fun showNotUnderstood(){
        viewModel.requestOutline()
        messages.add(ChatMessage("I'm sorry\uff0cI didn't catch your meaning", 0))
    }

    /**
     * The text is read 500 ms after end of speech, so any result delivered in that window is still
     * included.
     */
    private fun scheduleTextProcessing() {

        Handler().postDelayed({

            if (!TextUtils.isEmpty(resultText)) {
                messages.add(ChatMessage(resultText, 1))
                // Matching uses a lowercased, trimmed copy, for example "  Open Notes " becomes
                // "open notes", while the message and sendMessage keep the original case.
                val originalText = resultText.lowercase()
                val command = originalText.trim()

                if (SpeechCommandMatcher.matchCommand(this, command)) {
                    // Returning here skips the refresh and the clearing below, so resultText and
                    // resultsBySn stay set for handleAction to read later.
                    if (SpeechCommandMatcher.isInteractiveMode()) {
                        viewModel.connect()
                        return@postDelayed
                    } else {
                        // Codes 0 to 8 each map to one view model call; any other code does
                        // nothing.
                        if (SpeechCommandMatcher.isPageAction()) {

                            when (SpeechCommandMatcher.pageCommand) {
                                0 -> viewModel.selectMode(SpeechCommandMatcher.getLastSpokenNumber())
                                1 -> viewModel.requestFeedback()
                                2 -> viewModel.stopListening()
                                3 -> viewModel.requestReview()
                                4 -> viewModel.stopRecording()
                                5 -> viewModel.requestPolish()
                                6 -> viewModel.resumeRecording()
                                7 -> viewModel.pauseRecording()
                                8 -> viewModel.startListening()
                            }
                        }

                        // Only page numbers 2 to 9, 12 and 13 are handled, so for example 10 or 11
                        // triggers no call.
                        if (SpeechCommandMatcher.isNumberedPage()) {
                            when (SpeechCommandMatcher.pageNumber) {
                                2 -> viewModel.clearHistory()
                                3 -> viewModel.requestExpansion()
                                4 -> viewModel.cancelAnswer()
                                5 -> viewModel.requestAnswer()
                                6 -> viewModel.requestTranslation()
                                7 -> viewModel.requestRewrite()
                                8 -> viewModel.requestSummary()
                                9 -> viewModel.requestExplanation()
                                12 -> viewModel.requestCorrection()
                                13 -> viewModel.requestSuggestion()
                            }
                        }

                        // This runs whether or not a page case matched, so every matched
                        // non-interactive command is also sent and answered with its label.
                        viewModel.requestTitle()
                        viewModel.sendMessage(resultText)
                        val resultIntentLabel: String = SpeechCommandMatcher.matchedLabel
                        val intentTarget: Class<*>? = SpeechCommandMatcher.targetActivity
                        messages.add(ChatMessage(resultIntentLabel, 0))
                        // FloatViewService is started as a service, any other class as an
                        // activity, and a null target opens nothing.
                        if (intentTarget != null) {
                            if (intentTarget == FloatViewService::class.java) {
                                startService(Intent(this, FloatViewService::class.java))
                            } else {
                                startActivity(Intent(this, intentTarget))
                            }
                        }
                    }
                } else {
                    showNotUnderstood()
                }
            } else {
                viewModel.requestOutline()
            }
            // Runs for every branch except the interactive early return.
            adapter!!.notifyDataSetChanged()
            mBinding.scrollView.post(ScrollToBottomAfterReplyRunnable(this))
            resultText = ""
            resultsBySn.clear()
        }, 500)
    }


    /**
     * Needs initRecognizer to have run, since recognizer is lateinit.
     */
    fun startListening() {
        recognizer!!.startListening(recognizerListener)
    }


    fun stopListening() {
        recognizer!!.stopListening()
    }

    /**
     * Creates the recognizer and sets every parameter before any listening starts. It is called
     * from initViews.
     */
    private fun initRecognizer() {

        recognizer = SpeechRecognizer.createRecognizer(this, RecognizerInitListener(this))

        // clear grammar
        recognizer!!.setParameter("cloud_grammar", null)

        // clear subject
        recognizer!!.setParameter("subject", null)

        // Return the results as JSON
        recognizer!!.setParameter("result_type", "json")

        // Set the engine type
        recognizer!!.setParameter("engine_type", "cloud")

        val resources = resources
        // Only the country decides the language, for example CN gives zh_cn and US or GB give
        // en_us.
        val locale = resources.configuration.locale

        // Recognize Chinese for the CN locale, English otherwise
        if (locale.country != "CN") {
            recognizer!!.setParameter("language", "en_us")
        } else {
            recognizer!!.setParameter("language", "zh_cn")
        }


        // Set the accent
        recognizer!!.setParameter("accent", "mandarin")

        // Silence timeouts in ms before and after speech
        recognizer!!.setParameter("vad_bos", "4000")

        recognizer!!.setParameter("vad_eos", "1000")

        recognizer!!.setParameter("asr_ptt", "0")

        // Dynamic correction, handled through "pgs"/"rg" in parseResult
        recognizer!!.setParameter("dwa", "wpgs")
    }

    /**
     * Only the back button is handled, and it closes the screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()
            else -> {
            }
        }
    }

    /**
     * The check avoids touching a recognizer that was never created when the screen closes early.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::recognizer.isInitialized) {
            recognizer.destroy()
        }
        viewModel.disconnect()
    }


    override fun initData() {
        viewModel.requestHistory()
    }

    /**
     * inject runs first because viewModel is lateinit and used by later calls.
     */
    override fun initViews() {
        activityComponent.inject(this)
        mBinding.setClickHandler(this)
        setFullScreen(false)
        initRecognizer()
        mBinding.receivedMsg.text=greeting
        BindingAdapters.loadCircle(mBinding.ivAi,R.mipmap.default_icon)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AiMsgAdapter(messages)
        mBinding.recyclerView.adapter = adapter

        mBinding.btnVoice.setOnTouchListener(MicTouchListener(this))
    }

    override fun initListeners() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_aiassistant
    }

    /**
     * Passes when the action's class is BooleanResponse or a supertype of it. The UI work runs on
     * the main thread because the list and views are touched.
     */
    override fun handleAction(action: Action) {
        if (action::class.java.isAssignableFrom(ResponseClassStateAction::class.java))
            runOnUiThread {
                // A second payload value of 1 reuses the matcher's last label and target together
                // with the resultText kept from scheduleTextProcessing.
                if ((action as ResponseClassStateAction).payload[1].toInt() == 1) {

                    viewModel.requestTitle()
                    viewModel.sendMessage(resultText)

                    val resultIntentLabel: String = SpeechCommandMatcher.matchedLabel
                    val intentTarget: Class<*>? = SpeechCommandMatcher.targetActivity

                    val chatMessage = ChatMessage(resultIntentLabel, 0)
                    messages.add(chatMessage)
                    if (intentTarget != null) {
                        if (intentTarget == FloatViewService::class.java) {
                            val serviceIntent = Intent(this, FloatViewService::class.java)
                            startService(serviceIntent)
                        } else {
                            val intent = Intent(this, intentTarget)
                            startActivity(intent)
                        }
                    } else {
                        // Unlike scheduleTextProcessing, a missing target here resets the view
                        // model session.
                        viewModel.resetSession()
                    }
                }
                // The refresh and clearing run for every BooleanResponse, whatever its payload
                // value.
                adapter!!.notifyDataSetChanged()
                mBinding.scrollView.post(ScrollToBottomRunnable(this))
                resultText = ""
                resultsBySn.clear()
            }
    }

    /**
     * If the JSON cannot be parsed, sn stays empty and pgs stays null, so the text is stored under
     * the key "".
     */
    private fun parseResult(result: RecognizerResult) {
        var sn = ""
        val ret = result.resultString
        var text:String? = SpeechResultUtils.parseText(ret)
        var pgs:String? = null
        var rg:String? = null
        try {
            val resultJson = JSONObject(result.resultString)
            sn = resultJson.optString("sn")
            pgs = resultJson.optString("pgs")
            rg = resultJson.optString("rg")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 如果pgs是rpl就在说明需要对前面的某些结果进行替换;
        // 把rg的内容提取出来，是两个数字，在返回的结果里从sn=rg[0]遍历到rg[1]把这些sn对应的识别结果清空，
        // 最后把本次的结果加入.
        if ("rpl".equals(pgs)) {
            // For example rg "[2,4]" splits into "2" and "4", and the loop removes the keys "2",
            // "3" and "4".
            val array: Array<String> = rg!!.replace("[", "").replace("]", "").split(",").toTypedArray()
            val start: Int = array[0].toInt()
            val end: Int = array[1].toInt()
            for (i in start..end) {
                resultsBySn.remove("" + i)
            }
        }
        // LinkedHashMap keeps a replaced key in its first position, so a corrected segment stays
        // in place. For example sn 1 "hel" and sn 2 "lo" give "hello", and an rpl with rg [1,2]
        // and sn 3 "hello world" leaves only "hello world".
        resultsBySn[sn] = text!!
        // The whole text is rebuilt on each call, so removals by rpl take effect immediately.
        val resultBuffer = StringBuffer()
        for (key in resultsBySn.keys) {
            resultBuffer.append(resultsBySn[key])
        }
        resultText = resultBuffer.toString()
    }
}
