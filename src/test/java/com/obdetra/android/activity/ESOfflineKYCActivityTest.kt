/*
 * Tests the offline Aadhaar KYC activity. The flow runs from the welcome fragment and its terms
 * checkbox, through the download button that opens AadhaarOfflineActivity, to the result fragment,
 * whose arguments carry isSuccess and errCode. The screen field holds the ESOfflineKYCActivity
 * built by openAadhaarStep or by a test itself, so result checks read fragments from the activity
 * that launched the Aadhaar step. For the success path, aadhaarZip writes a signed XML into a zip
 * in the Downloads directory. Its mobile hash is computed from the mobile number and the same
 * share code the test then types into the Aadhaar form.
 */
package com.obdetra.android.activity

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import app.di.PrefManager
import co.belrabex.offlinekyc.aadhaar.AadhaarOfflineActivity
import com.obdetra.android.R
import com.obdetra.android.fragment.ESOfflineKycInstructionFragment
import com.obdetra.android.fragment.ESOfflineKycResponseFragment
import com.obdetra.android.fragment.ESOfflineKycWelcomeFragment
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.S3
import testing.AppFlow
import java.io.File
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.xml.crypto.dsig.CanonicalizationMethod
import javax.xml.crypto.dsig.DigestMethod
import javax.xml.crypto.dsig.SignatureMethod
import javax.xml.crypto.dsig.Transform
import javax.xml.crypto.dsig.XMLSignatureFactory
import javax.xml.crypto.dsig.dom.DOMSignContext
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec
import javax.xml.crypto.dsig.spec.TransformParameterSpec
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESOfflineKYCActivityTest {

    /**
     * Assigned in openAadhaarStep or directly in a test before any read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: ESOfflineKYCActivity

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /**
     * A signed-in customer downloads the Aadhaar zip, enters its share code: the read API checks the zip's
     * signed XML against the customer's mobile number, the zip is uploaded and the result is "verified".
     */
    @Test
    fun aCustomerWhoseAadhaarZipReadsAsTheirsIsShownTheSuccessResult() {
        AppFlow.logIn("9876500034")
        // Waits until login has stored K22, read with the same second argument the puts below use,
        // before the zip is built and the step opened.
        AppFlow.idleUntil { PrefManager.getString("K22", true) != null }
        // The hash input is the mobile number followed by the share code: "9876500034" + "4321"
        // gives "98765000344321". The code typed below must stay identical, or the zip would no
        // longer match this customer.
        val zip = aadhaarZip(mobileHash = sha256("9876500034" + "4321"))
        val aadhaar = openAadhaarStep(PrefManager.getString("cid")!!.toLong())
        // The form is reached by child position: the first child is the share-code field and the
        // second the submit control, so reordering that layout breaks the cast and the click.
        val form = aadhaar.supportFragmentManager.fragments.single().requireView() as ViewGroup
        (form.getChildAt(0) as EditText).setText("4321")
        form.getChildAt(1).performClick()

        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycResponseFragment } }
        val result = screen.supportFragmentManager.fragments.single { it is ESOfflineKycResponseFragment }.requireArguments()
        assertTrue(result.getBoolean("isSuccess"))
        // The upload check requires an object whose key starts with "esdoc/83/" and whose bytes
        // equal the zip file exactly.
        assertTrue(S3.objects().any { (key, data) -> key.startsWith("esdoc/83/") && data.contentEquals(zip.readBytes()) })
    }

    /** Welcomed, the customer accepts the terms and opens the Aadhaar step, then backs out of it: the upload tells the server and the result is "cancelled". */
    @Test
    fun aCustomerWhoBacksOutOfTheAadhaarStepIsShownTheCancelledResult() {
        AppFlow.newInstall()
        PrefManager.putString("K12", "standin-key-12", true) // the offline KYC SDK's app id and key, as the app's key fetch stores them
        PrefManager.putString("K13", "standin-key-13", true)
        // The customer backs out of the Aadhaar activity immediately, without entering a share
        // code.
        openAadhaarStep(3400034L).onBackPressed()

        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycResponseFragment } }
        val result = screen.supportFragmentManager.fragments.single { it is ESOfflineKycResponseFragment }.requireArguments()
        assertFalse(result.getBoolean("isSuccess"))
        assertEquals(3, result.getInt("errCode"))
    }

    /** Welcomed, the customer reads the instructions, accepts the terms there and downloads: the Aadhaar step opens. */
    @Test
    fun theInstructionsLeadToTheAadhaarStep() {
        AppFlow.newInstall()
        PrefManager.putString("K12", "standin-key-12", true)
        PrefManager.putString("K13", "standin-key-13", true)
        // Set here because this test builds the activity itself instead of going through
        // openAadhaarStep.
        PreferenceHelper.getInstance().putValue("key_customer_id", 3400035L)
        screen = Robolectric.buildActivity(ESOfflineKYCActivity::class.java).setup().get()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycWelcomeFragment } }
        screen.findViewById<View>(R.id.tvMoreInstruction).performClick()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycInstructionFragment } }

        val instructions = screen.supportFragmentManager.fragments.single { it is ESOfflineKycInstructionFragment }.requireView()
        instructions.findViewById<CheckBox>(R.id.cb_terms_condition).isChecked = true
        instructions.findViewById<View>(R.id.btn_download_aadhaar).performClick()
        // Only the next screen's Intent is checked; the Aadhaar activity is not opened in this
        // test.
        assertEquals(AadhaarOfflineActivity::class.java.name, AppFlow.nextScreen(screen)?.component?.className)
    }

    /** The host starts the screen for [customerId]; welcomed, the customer accepts the terms and opens the Aadhaar step. */
    private fun openAadhaarStep(customerId: Long): AadhaarOfflineActivity {
        // The customer id must be stored before the activity is built, since the screen starts its
        // flow during setup.
        PreferenceHelper.getInstance().putValue("key_customer_id", customerId)
        screen = Robolectric.buildActivity(ESOfflineKYCActivity::class.java).setup().get()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycWelcomeFragment } }
        screen.findViewById<CheckBox>(R.id.cbAccept).isChecked = true
        screen.findViewById<View>(R.id.btnDownloadAadhaar).performClick()
        // The cast fails if the next screen is not the Aadhaar activity, and the !! fails if no
        // screen was started.
        return AppFlow.open(AppFlow.nextScreen(screen)!!) as AadhaarOfflineActivity
    }

    /**
     * Lowercase hex with two digits per byte; a byte of -1 formats as "ff", so the 32-byte digest
     * always gives 64 characters.
     */
    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The offline Aadhaar zip in Downloads: its XML names the holder, carries the mobile's hash and is signed (enveloped, RSA). */
    private fun aadhaarZip(mobileHash: String): File {
        // Namespace awareness is needed for the DOM that the XML signature API signs.
        val xml = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().newDocument()
        val root = xml.createElement("OfflinePaperlessKyc").apply { setAttribute("referenceId", "034120261216101010123") }
        val poi = xml.createElement("Poi")
        mapOf("name" to "Asha Rao", "dob" to "01-01-1990", "gender" to "F", "m" to mobileHash, "e" to sha256("asha@mail.example4321"))
            .forEach { (name, value) -> poi.setAttribute(name, value) }
        // Builds the tree OfflinePaperlessKyc > UidData > Poi, with the holder's attributes on
        // Poi.
        xml.appendChild(root).appendChild(xml.createElement("UidData")).appendChild(poi)
        // A fresh 2048-bit RSA pair is generated each run; its public key is embedded in the
        // signature's KeyInfo.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val dsig = XMLSignatureFactory.getInstance("DOM")
        // The empty URI references the whole document, and the enveloped transform leaves the
        // Signature element itself out of the digest.
        val reference = dsig.newReference("", dsig.newDigestMethod(DigestMethod.SHA256, null),
            listOf(dsig.newTransform(Transform.ENVELOPED, null as TransformParameterSpec?)), null, null)
        val signedInfo = dsig.newSignedInfo(dsig.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, null as C14NMethodParameterSpec?),
            dsig.newSignatureMethod(SignatureMethod.RSA_SHA256, null), listOf(reference))
        val keyInfo = dsig.keyInfoFactory.let { it.newKeyInfo(listOf(it.newKeyValue(keys.public))) }
        // Signing appends the Signature element under root, so it must come after all content is
        // in place; any later change would break the digest.
        dsig.newXMLSignature(signedInfo, keyInfo).sign(DOMSignContext(keys.private, root))
        // mkdirs creates Downloads if it is absent; its result is ignored when the directory
        // already exists.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val zip = File(downloads, "offlineaadhaar20261216.zip")
        // use closes the zip stream, which writes the entry and the central directory before the
        // file is returned.
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("offlineaadhaar20261216.xml"))
            TransformerFactory.newInstance().newTransformer().transform(DOMSource(xml), StreamResult(it))
        }
        return zip
    }
}
