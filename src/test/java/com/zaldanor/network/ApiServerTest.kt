/*
 * Runs ApiServer against an ApiStandIn server. Feed replies must parse into the generated message
 * models, and the prompt check must answer through LiveData. Generation must return an image of
 * the requested ratio, and failures must come back as Resource errors of the right kind. Each test
 * gets a fresh server in setUp that tearDown stops. The test that needs other replies starts a
 * second server from its own data directory.
 */
package com.zaldanor.network

import android.os.Looper
import apistandin.ApiStandIn
import com.app.generatedAPI.kotlinAPI.banner.GetBannerCategoryListMessage
import com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel
import com.app.generatedAPI.kotlinAPI.group.GenerateAiPhotoV2Message
import com.app.generatedAPI.kotlinAPI.group.GetAiPhotoGroupCategoryMessage
import com.app.generatedAPI.kotlinAPI.group.GetAiPhotoGroupsMessage
import com.app.generatedAPI.kotlinAPI.group.GetPresetAiPhotoStylesMessage
import com.app.generatedAPI.kotlinAPI.group.IsPromptSensitiveMessage
import com.app.generatedAPI.kotlinAPI.preset.GenerateAiPhotoMessage
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.network.exception.RequestFailException
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import javax.imageio.ImageIO
import kotlin.io.path.createDirectories
import kotlin.io.path.createTempDirectory
import kotlin.io.path.writeText

@RunWith(RobolectricTestRunner::class)
class ApiServerTest {
    private lateinit var standIn: ApiStandIn
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        // Port 0 is passed here, unlike in StandInRule, and the builder takes its address from
        // baseUrl(), so no fixed port is needed.
        standIn = ApiStandIn.start(0)
        server = ApiServer.Builder().host(standIn.baseUrl()).build()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun feedMessagesAreParsedIntoModels() {
        // sendMessageBlocking returns a Resource; data!! fails the test if the reply carried no
        // data.
        val banners = server.sendMessageBlocking(GetBannerCategoryListMessage()).data!!.aiBannerCategories
        assertEquals(listOf(0, 1, 2, 3), banners.map { it.categoryId })
        assertTrue(banners[0].bannerCategories[0].picUrl.startsWith(standIn.baseUrl()))

        val groups = server.sendMessageBlocking(GetAiPhotoGroupsMessage(1, Int.MAX_VALUE)).data!!.aiPhotoGroups
        assertEquals("Portraits", groups[0].groupName)
        assertEquals(true, groups[0].styles[1].promptVipOnly)

        val categories = server.sendMessageBlocking(GetAiPhotoGroupCategoryMessage()).data!!.aiPhotoGroupCategories
        assertEquals(listOf(2), categories.first { it.categoryId == 1 }.groupIdList)

        val presets = server.sendMessageBlocking(GetPresetAiPhotoStylesMessage()).data!!
        assertEquals("anime", presets.presetAiPhotoStyles[1].style)
        assertEquals(true, presets.controlnetConfigs[1].vipOnly)
    }

    @Test
    fun promptCheckAnswersThroughLiveDataAfterLoading() {
        // sendMessage returns LiveData that starts at LOADING and is updated through the main
        // looper. The loop therefore sleeps and drains that looper until the status changes or 10
        // seconds pass.
        val live = server.sendMessage(IsPromptSensitiveMessage("a nude portrait"))
        assertEquals(Status.LOADING, live.value!!.status)
        val deadline = System.currentTimeMillis() + 10_000
        while (live.value!!.status == Status.LOADING && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(PromptSensitiveLevel.VIP_SENSITIVE, live.value!!.data!!.sensitiveLevel)
        assertEquals(
            PromptSensitiveLevel.COMMON_SENSITIVE,
            server.sendMessageBlocking(IsPromptSensitiveMessage("a bikini on the beach")).data!!.sensitiveLevel
        )
    }

    @Test
    fun generationReturnsAnImageOfTheRequestedRatio() {
        val res = server.sendMessageBlocking(generate("a red fox"))
        val image = ImageIO.read(URL(standIn.baseUrl() + res.data!!.aiPhotoUrl))
        // A 3:4 ratio means 3 × height equals 4 × width; for 768 by 1024, 3 × 1024 and 4 × 768 are
        // both 3072.
        assertEquals(3 * image.height, 4 * image.width)
    }

    @Test
    fun replyCodeOtherThanOneIsAnErrorWithThatCode() {
        val res: Resource<GenerateAiPhotoV2Message> = server.sendMessageBlocking(generate("an explicit scene"))
        assertEquals(Status.ERROR, res.status)
        // A reply code other than one becomes Status.ERROR, with that code on the exception.
        assertEquals(ApiStandIn.NSFW_CONTENT, res.exception!!.code)
    }

    @Test
    fun replyMissingARequiredFieldFailsInTheMessage() {
        val data = createTempDirectory()
        // The groups reply is an empty JSON object, so its required fields are missing and the
        // check fails inside the message.
        data.resolve("v2/group").createDirectories().resolve("get_ai_photo_groups.json").writeText("{}")
        val empty = ApiStandIn.start(0, data)
        val res = ApiServer.Builder().host(empty.baseUrl()).build().sendMessageBlocking(GetAiPhotoGroupsMessage(1, null))
        empty.stop()
        assertEquals(Status.ERROR, res.status)
        assertTrue(res.exception!!.cause is ParameterCheckFailException)
    }

    @Test
    fun serverThatIsDownIsARequestFailure() {
        // With the server stopped before the call, the failure is a RequestFailException rather
        // than a reply error.
        standIn.stop()
        val res = server.sendMessageBlocking(GetAiPhotoGroupsMessage(1, null))
        assertTrue(res.exception is RequestFailException)
    }

    @Test
    fun generationRequestsCompareAndHashBeforeTheirReply() {
        // The lambda gives a new instance per call, so the asserts compare by value, not identity.
        val request = { GenerateAiPhotoMessage("a red fox", "3:4", "anime", null, null) }
        assertEquals(request(), request())
        assertEquals(request().hashCode(), request().hashCode())
        // Setting the reply field aiPhotoUrl makes an otherwise equal request unequal.
        assertTrue(request() != request().apply { aiPhotoUrl = "generated/1.png" })
    }

    /**
     * Builds a generation message with a 3:4 ratio, the value the ratio test checks.
     */
    private fun generate(prompt: String) =
        GenerateAiPhotoV2Message(prompt, null, "3:4", "anime", null, null, 4, null, LanguageCode.EN)
}
