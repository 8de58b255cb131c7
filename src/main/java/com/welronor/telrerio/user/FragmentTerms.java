/*
 * Shows the service's terms as formatted text under a consent checkbox, and starts account
 * registration only after the box is ticked. onCreateView inflates the layout, renders the HTML
 * held in conditions, and wires two listeners. The confirm view either highlights an unticked box,
 * or locks the screen and hands a new TermsRegistrationCallback to UserApiHandler.registerNewUser.
 * The screen stays locked by disableButtons until that callback calls enableButtons. On a SUCCESS
 * result the callback calls saveDataToPrefs, which copies the details held in UserDetailsCache
 * into MyPrefs, so that copy has to happen before the cache is cleared.
 */
package com.welronor.telrerio.user;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.MyPrefs;

/**
 * enableButtons and saveDataToPrefs are package-private and final so TermsRegistrationCallback, in
 * the same package, can drive this screen once the registration call reports back. The callback
 * also reads the context field directly and swaps in the next screen through this fragment's
 * getParentFragmentManager, replacing whatever sits in the placeholder container.
 */
public class FragmentTerms extends Fragment {

    /**
     * Consent tick box. Its checked state is the only gate on the submit listener. Its label
     * colour and, on API 21 and up, its background tint switch between colorAccent as a warning
     * and primary_text as the normal look.
     */
    private CheckBox checkBox;
    /**
     * Confirm control: a TextView used as a button through its click listener. disableButtons
     * disables it while a registration request is pending, and enableButtons re-enables it.
     */
    private TextView submit;
    /**
     * Loading indicator. It is visible only between disableButtons and enableButtons, that is,
     * while one registration attempt is waiting for its callback.
     */
    private ProgressBar progressBar;
    /**
     * Hosting activity, captured in onCreateView and null until then. saveDataToPrefs reads it for
     * every MyPrefs write, and TermsRegistrationCallback reads it for the connectivity check and a
     * string lookup, so neither may run before this fragment has created its view.
     */
    Context context;
    private String conditions1 = "<html lang=\"en\">\n" +
            "\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
            "    <link href=\"https://fonts.googleapis.com/css?family=Poppins:400,600&display=swap\" rel=\"stylesheet\">\n" +
            "</head>\n" +
            "\n" +
            "<body>\n" +
            "    <p>\n" +
            "        Sampleco Wellness Services Limited (\n" +
            "        “Sampleco”\n" +
            "        ) is the author and publisher of the internet\n" +
            "        resource\n" +
            "        <a href=\"http://sampleco-wellness.example/\" target=\"_blank\">www.sampleco-wellness.example</a>,\n" +
            "        <a href=\"https://www.sampleco-app.example/\" target=\"_blank\">www.sampleco-app.example</a>\n" +
            "        and the mobile\n" +
            "        application developed, deployed and maintained by ‘Sampleco’ (together, “\n" +
            "        Website\n" +
            "        ”).\n" +
            "        Sampleco owns and operates the services provided through the Website.\n" +
            "    </p>\n" +
            "    <ol>\n" +
            "<br>        <li>NATURE AND APPLICABILITY OF TERMS</li>\n" +
            "        Please carefully go through these terms and conditions\u00a0(“Terms”)\u00a0and the privacy policy available at\n" +
            "        www.sampleco-wellness.example (“Privacy Policy”)\u00a0before you decide to access the Website or avail the services made\n" +
            "        available on the Website by Sampleco. These Terms and the Privacy Policy together constitute a legal agreement\n" +
            "        (“Agreement”)\u00a0between you and Sampleco in connection with your visit to the Website and your use of the Services\n" +
            "        (as defined below).<br><br>\n" +
            "        The Agreement applies to you whether you are -\n" +
            "        <ul>\n" +
            "            <li>\n" +
            "                A medical practitioner or health care provider (whether an individual professional or an organization)\n" +
            "                or similar institution which is in partnership with Sampleco and whose information is on the Website,\n" +
            "                including designated, authorized associates of such practitioners or institutions\u00a0(“Practitioner(s)”,\n" +
            "                “you” or “User”);\u00a0or\n" +
            "            </li>\n" +
            "            <li>\n" +
            "                A patient, his/her representatives or affiliates, searching for pharmacies or connected with\n" +
            "                Practitioners through the Website\u00a0(“End-User”, “you” or “User”);\u00a0or                 Otherwise a user of the Website\u00a0(“you” or “User”).\n" +
            "            </li>\n" +
            "<br>            This Agreement applies to all services made available by Sampleco on the Website, which are offered free of\n" +
            "            charge to the Users\u00a0(“Services”), including the following:\n" +
            "            <li>\n" +
            "                For Practitioners: Listing of Practitioners and their profiles and contact details, to be made available\n" +
            "                to the other Users and visitors to the Website; along with access to the exclusive Practitioners portal\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                For other Users: Facility to (i) create and maintain ‘Health Accounts’ on the Practitioners Portal\n" +
            "                and/or any other means developed and made available buy Sampleco, (ii) search for Pharmacies by name and\n" +
            "                geographical area, or any other criteria that may be developed and made available by Sampleco, and (iii) to\n" +
            "                access and use the Treatment Reminder cum Alert system on the mobile app or any other means developed or\n" +
            "                made available by Sampleco\n" +
            "            </li>\n" +
            "<br>            The Services may change from time to time, at the sole discretion of Sampleco, and the Agreement will apply to\n" +
            "            your visit to and your use of the Website to avail the Service, as well as to all information provided by\n" +
            "            you on the Website at any given point in time.\n" +
            "            This Agreement defines the terms and conditions under which you are allowed to use the Website and describes\n" +
            "            the manner in which we shall treat your account while you are registered as a member with us. If you have\n" +
            "            any questions about any part of the Agreement, feel free to contact us at info@sampleco-wellness.example\n" +
            "            By downloading or accessing the Website to use the Services, you irrevocably accept all the conditions\n" +
            "            stipulated in this Agreement, and Privacy Policy, as available on the Website, and agree to abide by them.\n" +
            "            This Agreement supersedes all previous oral and written terms and conditions (if any) communicated to you\n" +
            "            relating to your use of the Website to avail the Services. By availing any Service, you signify your\n" +
            "            acceptance of the terms of this Agreement.\n" +
            "            We reserve the right to modify or terminate any portion of the Agreement for any reason and at any time, and\n" +
            "            such modifications shall be informed to you in writing. You should read the Agreement at regular intervals.\n" +
            "            Your use of the Website following any such modification constitutes your agreement to follow and be bound by\n" +
            "            the Agreement so modified.\n" +
            "            You acknowledge that you will be bound by this Agreement for availing any of the Services offered by us. If\n" +
            "            you do not agree with any part of the Agreement, please do not use the Website or avail any Services.\n" +
            "            Your access to use of the Website and the Services will be solely at the discretion of Sampleco.\n" +
            "            The Agreement is published in compliance of, and is governed by the provisions of Indian law, including but\n" +
            "            not limited to:\n" +
            "            <li>\n" +
            "                the Indian Contract Act, 1872,\n" +
            "            </li>\n" +
            "            <li>\n" +
            "                the (Indian) Information Technology Act, 2000, and\n" +
            "            </li>\n" +
            "            <li>\n" +
            "                the rules, regulations, guidelines and clarifications framed there under, including the (Indian)\n" +
            "                Information Technology (Reasonable Security Practices and Procedures and Sensitive Personal Information)\n" +
            "                Rules, 2011 (the\u00a0“SPI Rules”), and the (Indian) Information Technology (Intermediaries Guidelines)\n" +
            "                Rules, 2011 (the\u00a0“IG Rules”).\n" +
            "            </li>\n" +
            "        </ul>\n" +
            "<br>        <li>\n" +
            "            CONDITIONS OF USE\n" +
            "        </li>\n" +
            "        You must be 18 years of age or older to register, use the Services, or visit or use the Website in any manner.\n" +
            "        By registering, visiting and using the Website or accepting this Agreement, you represent and warrant to Sampleco\n" +
            "        that you are 18 years of age or older, and that you have the right, authority and capacity to use the Website\n" +
            "        and the Services available through the Website, and agree to and abide by this Agreement.\n" +
            "        <br><li>\n" +
            "            TERMS OF USE APPLICABLE TO ALL USERS OTHER THAN PRACTITIONERS\n" +
            "        </li>\n" +
            "        The terms in this Clause 3 are applicable only to Users other than Practitioners.\n" +
            "        <ul>\n" +
            "<br>            <li>\n" +
            "                END-USER ACCOUNT AND DATA PRIVACY\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        The terms “personal information” and “sensitive personal data or information” are defined under\n" +
            "                        the SPI Rules, and are reproduced in the Privacy Policy.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Sampleco may by its Services, collect information relating to the devices through which you access\n" +
            "                        the Website, and anonymous data of your usage. The collected information will be used only for\n" +
            "                        improving the quality of Sampleco’s services and to build new services.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Website allows Sampleco to have access to registered Users’ personal email or phone number, for\n" +
            "                        communication purpose so as to provide you a better way of booking appointments and for\n" +
            "                        obtaining feedback in relation to the Practitioners and their practice.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Privacy Policy sets out,\u00a0inter-alia:\n" +
            "                        The type of information collected from Users, including sensitive personal data or information;\n" +
            "                        The purpose, means and modes of usage of such information;\n" +
            "                        How and to whom Sampleco will disclose such information; and,\n" +
            "                        Other information mandated by the SPI Rules.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The User is expected to read and understand the Privacy Policy, so as to ensure that he or she\n" +
            "                        has the knowledge of,\u00a0inter-alia:\n" +
            "                        the fact that certain information is being collected;\n" +
            "                        the purpose for which the information is being collected;\n" +
            "                        the intended recipients of the information;\n" +
            "                        the nature of collection and retention of the information; and\n" +
            "                        the name and address of the agency that is collecting the information and the agency that will\n" +
            "                        retain the information; and\n" +
            "                        the various rights available to such Users in respect of such information.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Sampleco shall not be responsible in any manner for the authenticity of the personal information or\n" +
            "                        sensitive personal data or information supplied by the User to Sampleco or to any other person\n" +
            "                        acting on behalf of Sampleco.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The User is responsible for maintaining the confidentiality of the User’s account access\n" +
            "                        information and password, if the User is registered on the Website. The User shall be\n" +
            "                        responsible for all usage of the User’s account and password, whether or not authorized by the\n" +
            "                        User. The User shall immediately notify Sampleco of any actual or suspected unauthorized use of the\n" +
            "                        User’s account or password. Although Sampleco will not be liable for your losses caused by any\n" +
            "                        unauthorized use of your account, you may be liable for the losses of Sampleco or such other\n" +
            "                        parties as the case may be, due to any unauthorized use of your account.\n" +
            "                        3.1.8 If a User provides any information that is untrue, inaccurate, not up to date or\n" +
            "                        incomplete (or becomes untrue, inaccurate, not up to date or incomplete), or Sampleco has\n" +
            "                        reasonable grounds to suspect that such information is untrue, inaccurate, not up to date or\n" +
            "                        incomplete, Sampleco has the right to discontinue the Services to the User at its sole discretion.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Sampleco may use such information collected from the Users from time to time for the purposes of\n" +
            "                        debugging customer support related issues.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                INFORMATION PROVIDED ON WEBSITE AND DISSEMINATING INFORMATION\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        Sampleco collects, directly or indirectly, and displays on the Website, relevant information\n" +
            "                        regarding the profile and practice of the Practitioners enrolled on the Website, such as their\n" +
            "                        specialization, qualification, fees, location, visiting hours, and similar details. Sampleco takes\n" +
            "                        reasonable efforts to ensure that such information is updated at frequent intervals. Although\n" +
            "                        Sampleco screens and vets the information and photos submitted by the Practitioners, it cannot be\n" +
            "                        held liable for any inaccuracies or incompleteness represented from it, despite such reasonable\n" +
            "                        efforts.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Services provided by Sampleco or any of its licensors or service providers are provided on an\n" +
            "                        \"as is\" and “as available’ basis, and without any warranties or conditions (express or implied,\n" +
            "                        including the implied warranties of merchantability, accuracy, fitness for a particular purpose,\n" +
            "                        title and non-infringement, arising by statute or otherwise in law or from a course of dealing\n" +
            "                        or usage or trade). Sampleco does not provide or make any representation, warranty or guarantee,\n" +
            "                        express or implied about the Website or the Services. Sampleco does not guarantee the accuracy or\n" +
            "                        completeness of any content or information provided by Users on the Website. To the fullest\n" +
            "                        extent permitted by law, Sampleco disclaims all liability arising out of the User’s use or reliance\n" +
            "                        upon the Website, the Services, representations and warranties made by other Users, the content\n" +
            "                        or information provided by the Users on the Website, or any opinion or suggestion given or\n" +
            "                        expressed by Sampleco or any User in relation to any User or services provided by such User.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Website may be linked to the website of third parties, affiliates and business partners.\n" +
            "                        Sampleco has no control over, and not liable or responsible for content, accuracy, validity,\n" +
            "                        reliability, quality of such websites or made available by/through our Website. Inclusion of any\n" +
            "                        link on the Website does not imply that Sampleco endorses the linked site. User may use the links\n" +
            "                        and these services at User’s own risk.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Sampleco assumes no responsibility, and shall not be liable for, any damages to, or viruses that\n" +
            "                        may infect User’s equipment on account of User’s access to, use of, or browsing the Website or\n" +
            "                        the downloading of any material, data, text, images, video content, or audio content from the\n" +
            "                        Website. If a User is dissatisfied with the Website, User’s sole remedy is to discontinue using\n" +
            "                        the Website.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        If Sampleco determines that you have provided fraudulent, inaccurate, or incomplete information,\n" +
            "                        including through feedback, Sampleco reserves the right to immediately suspend your access to the\n" +
            "                        Website or any of your accounts with Sampleco and makes such declaration on the website alongside\n" +
            "                        your name as determined by Sampleco for the protection of its business and in the interests of\n" +
            "                        Users. You shall be liable to indemnify Sampleco for any losses incurred as a result of your\n" +
            "                        misrepresentations or fraudulent feedback that has adversely affected Sampleco or its Users.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                INTERACTION WITH PRACTITIONERS ON PRACTITIONERS PORTAL AND/OR WEBSITE\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        You understand and agree that any interactions and associated issues with other Users including\n" +
            "                        but not limited to your health issues and your experiences is strictly between you and the other\n" +
            "                        Users. You shall not hold Sampleco responsible for any such interactions and associated issues. For\n" +
            "                        avoidance of doubt, Sampleco is not involved in providing any healthcare or medical advice or\n" +
            "                        diagnosis and hence is not responsible for any outcome between you and the Practitioner you\n" +
            "                        interact with, pursuant to any interactions on the Website or on the practitioner’s portal. If\n" +
            "                        you decide to engage with a Practitioner to provide medical services to you, you do so at your\n" +
            "                        own risk.Sampleco shall not be responsible for any breach of service or service deficiency by any\n" +
            "                        Practitioner. We cannot assure nor guarantee the ability or intent of the Practitioner(s) to\n" +
            "                        fulfil their obligations towards you. We advise you to perform your own investigation prior to\n" +
            "                        selecting a Practitioner.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Without prejudice to the generality of the above, Sampleco will not be liable for:\n" +
            "                        any wrong medication or treatment quality being given by the Practitioner(s), or any medical\n" +
            "                        negligence on part of the Practitioner(s);\n" +
            "                        any type of inconvenience suffered by the User due to a failure on the part of the Practitioner\n" +
            "                        to provide agreed services, inappropriate treatment, or similar difficulties;\n" +
            "                        any misconduct or inappropriate behaviour by the Practitioner or the Practitioner’s staff;\n" +
            "                        any medical eventualities that might occur subsequent to using the services of a Practitioner,\n" +
            "                        whom the User has selected on the basis of the information available on the Website.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Further, Sampleco shall not be liable, under any event, for any comments or feedback given by any\n" +
            "                        of the Users in relation to the services provided by another User. All such feedback should be\n" +
            "                        made in accordance with applicable law. The option of Users to give feedback remains at Sampleco’s\n" +
            "                        sole discretion and may be modified or withdrawn at its sole discretion. Sampleco may moderate such\n" +
            "                        feedback at any time. Sampleco shall not be obliged to act in any manner to give effect to the\n" +
            "                        content of Users’ feedback.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Sampleco shall charge a platform fee on the Practitioner which is a nominal amount, for the service\n" +
            "                        being provided by Sampleco. The amount levied and payable by Practitioner shall appear on the\n" +
            "                        Practitioner’s account. Sampleco may charge a platform fee on the user in the future and the users\n" +
            "                        shall be notified of the same in advance.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The payment gateway option is being provided to the patients and practitioners to make\n" +
            "                        collection of payment easier. In case wrong bank account details are provided by Practitioner,\n" +
            "                        Sampleco will not be responsible for loss of money, if any. In case of there being any technical\n" +
            "                        failure, at the time of transaction and there is a problem in making payment, you could\n" +
            "                        contact\u00a0info@sampleco-wellness.example\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                NO DOCTOR-PATIENT RELATIONSHIP; NOT FOR EMERGENCY USE\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        Please note that some of the content, text, data, graphics, images, information, suggestions,\n" +
            "                        guidance, and other material (collectively, “Information”) that may be available on the Website\n" +
            "                        (including information provided in direct response to your questions or postings) may be\n" +
            "                        provided by individuals in the medical profession. The provision of such Information does not\n" +
            "                        create a licensed medical professional/patient relationship, between Sampleco and you and does not\n" +
            "                        constitute an opinion, medical advice, or diagnosis or treatment of any particular condition,\n" +
            "                        but is only provided to assist you with locating appropriate medical care from a qualified\n" +
            "                        practitioner.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        It is hereby expressly clarified that, the Information that you obtain or receive from Sampleco,\n" +
            "                        and its employees, contractors, partners, sponsors, advertisers, licensors or otherwise on the\n" +
            "                        Website is for informational purposes only. We make no guarantees, representations or\n" +
            "                        warranties, whether expressed or implied, with respect to professional qualifications, quality\n" +
            "                        of work, expertise or other information provided on the Website. In no event shall we be liable\n" +
            "                        to you or anyone else for any decision made or action taken by you in reliance on such\n" +
            "                        information.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Services are not intended to be a substitute for getting in touch with emergency healthcare.\n" +
            "                        If you are an End-User facing a medical emergency (either on your or another person’s behalf),\n" +
            "                        please contact an ambulance service or hospital directly\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                TERMS FOR PRACTITIONERS\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        The Practitioner shall reply to the patient after receiving patient’s communication. In case of\n" +
            "                        non-compliance with regard to reverting/ adhering to the applicable\n" +
            "                        laws/rules/regulations/guidelines by the Practitioner, Sampleco has the right to show other\n" +
            "                        available Practitioners to the patient or remove Practitioners from the platform/Sampleco\n" +
            "                        application/site.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner further understands that, there is a responsibility on the Practitioner to\n" +
            "                        treat the patients on this model, as the Practitioner would have otherwise treated the patient\n" +
            "                        on a physical one-on-one consultation model.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner shall at all times ensure that all the applicable laws that govern the\n" +
            "                        Practitioner shall be followed and utmost care shall be taken in terms of the service being\n" +
            "                        rendered.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner acknowledges that should Sampleco find the Practitioner to be in violation of any\n" +
            "                        of the applicable laws/rules/ regulations/guidelines set out by the authorities then Sampleco shall\n" +
            "                        be entitled to cancel the partnership with the Practitioner or take such other legal action as\n" +
            "                        may be required.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        It is further understood by the Practitioner that the information that is disclosed by the\n" +
            "                        patient shall be confidential in nature and subject to patient and Practitioner privilege.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner shall ensure patient’s consent is obtained prior to uploading the\n" +
            "                        prescription/health records of the patient on the account of the patient.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                TERMS FOR PATIENTS\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        As a User, you understand that, Sampleco is not a medical service provider, nor is it involved in\n" +
            "                        providing any healthcare or medical advice or diagnosis, it shall hence not be responsible for\n" +
            "                        any outcome from the interaction between the User and the Practitioner.\n" +
            "                        Sampleco including the Practitioner’s portal is a platform being made available to Users to assist\n" +
            "                        them to obtain guidance from Practitioners and does not intend to replace the physical\n" +
            "                        consultation with the Practitioner.\n" +
            "                        You understand that, your conversations with the Practitioner may be retained in our database,\n" +
            "                        for legal and/or administrative requirements (example: to resolve issues raised by Users either\n" +
            "                        for refund or to conduct investigation in case of issues raised by Users).\n" +
            "                        If you decide to engage with a Practitioner to procure medical services to you, you shall do so\n" +
            "                        at your own risk. Sampleco shall not be responsible for any breach of service or service deficiency\n" +
            "                        by any Practitioner.\n" +
            "                        If you decide to use the payment gateway to make payments online, it is solely at your\n" +
            "                        discretion. Should there be any issues with regard to the payment not reaching the respective\n" +
            "                        Practitioner’s account, please reach out to\u00a0info@sampleco-wellness.example\n" +
            "                        In case of patients, where the Practitioner has acted in contravention with any\n" +
            "                        guidelines/applicable laws/rules/regulations, Sampleco shall provide complete refund to the\n" +
            "                        patient, subject to investigation undertaken by Sampleco. However, where the cancellation is due to\n" +
            "                        the abusive nature of the patient, such patient shall not be eligible for any refund and\n" +
            "                        Sampleco/Practitioner shall be entitled to take any legal action, depending upon the gravity of the\n" +
            "                        matter.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        You give explicit consent to avail consultation facility via telemedicine and are aware of the\n" +
            "                        limitations of online consultations vis-à-vis in-person consultation.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        You agree to receive messages in the form of SMS or Whatsapp, from time to time for confirmation,\n" +
            "                        updates, or any other information regarding appointment bookings, purchasing medicines /booking\n" +
            "                        diagnostic tests, as prescribed by the doctors. You understand these messages can be sent by both\n" +
            "                        Sampleco Wellness and/or any of its partners.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        You give consent to Sampleco Wellness to share my medical history, prescription and/or any other patient\n" +
            "                        records with any of the doctors my account is linked with.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                SAMPLECO HEALTH FEED\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        3.7.1 Sampleco Health feed is an online content platform available on the website, wherein Sampleco\n" +
            "                        posts post health and wellness related content. In future, Practitioners who have created a\n" +
            "                        Sampleco profile and Users who have created a health account may be able to login and post health\n" +
            "                        and wellness related content.<br>\n" +
            "                        3.7.2 Sampleco will make available to the User a gallery of images licensed by Sampleco from a third\n" +
            "                        party stock image provider\u00a0(“Sampleco Gallery”). The User can upload their own images or choose an\n" +
            "                        image from the Sampleco Gallery. Sampleco does not provide any warranty as to the ownership of the\n" +
            "                        intellectual property in the Sampleco Gallery and the User acknowledges that the User will use the\n" +
            "                        images from the Sampleco Gallery at their own risk. Sampleco shall post such Content to Sampleco Health\n" +
            "                        feed at its own option and subject to these Terms and Conditions. The Content uploaded via Sampleco\n" +
            "                        Health feed does not constitute medical advice and may not be construed as such by any person.\n" +
            "                        3.7.3 The User acknowledges that they are the original authors and creators of any Content\n" +
            "                        uploaded by them via Sampleco Health feed and that no Content uploaded by them would constitute\n" +
            "                        infringement of the intellectual property rights of any other person. Sampleco reserves the right\n" +
            "                        to remove any Content which it may determine at its own discretion as violating the intellectual\n" +
            "                        property rights of any other person. The User agrees to absolve Sampleco from and indemnify Sampleco\n" +
            "                        against all claims that may arise as a result of any third party intellectual property right\n" +
            "                        claim that may arise from the user’s uploading of any Content on Sampleco Health feed. The User may\n" +
            "                        not use the images in the Sampleco Gallery for any purpose other than those directly related to the\n" +
            "                        creation and uploading of Content to Sampleco Health feed. The User also agrees to absolve Sampleco\n" +
            "                        from and indemnify Sampleco against all claims that may arise as a result of any third party\n" +
            "                        intellectual property claim if the User downloads, copies or otherwise utilizes an image from\n" +
            "                        the Sampleco Gallery for his/her personal or commercial gain.<br>\n" +
            "                        3.7.4 The user hereby assigns to Sampleco, in perpetuity and worldwide, all intellectual property\n" +
            "                        rights in any Content created by the User and uploaded by the User via Sampleco Health feed.\n" +
            "                        3.7.5 Sampleco shall have the right to edit or remove the Content and any comments in such manner\n" +
            "                        as it may deem in the Sampleco Health feed at any time.<br>\n" +
            "                        3.7.6 The User agrees not to upload Content which is defamatory, obscene or objectionable in\n" +
            "                        nature and Sampleco reserves the right to remove any Content which it may determine at its own\n" +
            "                        discretion to violate these Terms and Conditions or be violative of any law or statute in force\n" +
            "                        at the time. The User agrees to absolve Sampleco from and indemnify Sampleco against all claims that\n" +
            "                        may arise as a result of any legal claim arising from the nature of the Content posted by the\n" +
            "                        User on Sampleco Health Feed.<br>\n" +
            "                        3.7.7 A User may also use Sampleco Health feed in order to view original content created by\n" +
            "                        Practitioners in future and to create and upload comments on such Content, where allowed.\n" +
            "                        3.7.8 User acknowledges that the Content on Sampleco Health feed reflects the views and opinions of\n" +
            "                        the authors of such Content and do not necessarily reflect the views of Sampleco.\n" +
            "                        3.7.9 User agrees that the content they access on Sampleco Health feed does not in any way\n" +
            "                        constitute medical advice and that the responsibility for any act or omission by the User\n" +
            "                        arising from the User’s interpretation of the Content, is solely attributable to the user. The\n" +
            "                        User agrees to absolve Sampleco from and indemnify Sampleco against all claims that may arise as a\n" +
            "                        result of the User’s actions resulting from the User’s viewing of Content on Sampleco Health feed.\n" +
            "                        3.7.10 The User acknowledges that all intellectual property rights in the Content on Sampleco\n" +
            "                        Health feed vests with Sampleco. The User agrees not to infringe upon Sampleco’s intellectual property\n" +
            "                        by copying or plagiarizing content on Sampleco Health feed. Sampleco reserves its right to initiate\n" +
            "                        all necessary legal remedies available to them in case of such an infringement by the User. All\n" +
            "                        comments created and uploaded by the User on Sampleco Health feed will be the sole intellectual\n" +
            "                        property of Sampleco. The User agrees not to post any comments on Sampleco Health feed that violate\n" +
            "                        the intellectual property of any other person. Sampleco reserves the right to remove any comments\n" +
            "                        which it may determine at its own discretion as violating the intellectual property rights of\n" +
            "                        any other person. The User agrees to absolve Sampleco from and indemnify Sampleco against all claims\n" +
            "                        that may arise as a result of any third party intellectual property right claim that may arise\n" +
            "                        from the User’s uploading of any comment on Sampleco Health feed.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n";
    /**
     * Second half. It starts with the text of the li item left open at the end of conditions1,
     * then holds the remaining clauses, the closing ul, li and ol tags, a separate ordered list
     * for the schedule, and the closing body and html tags. Several sub-clause numbers, such as
     * 3.8.3, 4.1.1 to 4.1.6, 5.1 and 9.2, are typed into the text rather than produced by the list
     * tags. Inserting or removing a clause therefore means renumbering those by hand, and moving
     * the split point means keeping tags balanced across both halves.
     */
    private String conditions2 = "                CONTENT OWNERSHIP AND COPYRIGHT CONDITIONS OF ACCESS\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        The contents listed on the Website are (i) User generated content, or (ii) belong to Sampleco. The\n" +
            "                        information that is collected by Sampleco directly or indirectly from the End- Users and the\n" +
            "                        Practitioners shall belong to Sampleco. Copying of the copyrighted content published by Sampleco on\n" +
            "                        the Website for any commercial purpose or for the purpose of earning profit will be a violation\n" +
            "                        of copyright and Sampleco reserves its rights under applicable law accordingly.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Sampleco authorizes the User to view and access the content available on or from the Website solely\n" +
            "                        for ordering, receiving, delivering and communicating only as per this Agreement. The contents\n" +
            "                        of the Website, information, text, graphics, images, logos, button icons, software code, design,\n" +
            "                        and the collection, arrangement and assembly of content on the Website (collectively,\u00a0\"Sampleco\n" +
            "                        Content\"), are the property of Sampleco and are protected under copyright, trademark and other\n" +
            "                        laws. User shall not modify the Sampleco Content or reproduce, display, publicly perform,\n" +
            "                        distribute, or otherwise use the Sampleco Content in any way for any public or commercial purpose\n" +
            "                        or for personal gain.\n" +
            "                        3.8.3 User shall not access the Services for purposes of monitoring their availability,\n" +
            "                        performance or functionality, or for any other benchmarking or competitive purposes.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                REVIEWS AND FEEDBACK\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        By using this Website, you agree that any information shared by you with Sampleco or with any\n" +
            "                        Practitioner\n" +
            "                        will be subject to our Privacy Policy.\n" +
            "                        You are solely responsible for the content that you choose to submit for publication on the\n" +
            "                        Website,\n" +
            "                        including any feedback, ratings, or reviews (“Critical Content”) relating to Practitioners or\n" +
            "                        other\n" +
            "                        healthcare professionals. The role of Sampleco in publishing Critical Content is restricted to that\n" +
            "                        of an\n" +
            "                        ‘intermediary’ under the Information Technology Act, 2000. Sampleco disclaims all responsibility\n" +
            "                        with\n" +
            "                        respect to the content of Critical Content, and its role with respect to such content is\n" +
            "                        restricted to\n" +
            "                        its obligations as an ‘intermediary’ under the said Act. Sampleco shall not be liable to pay any\n" +
            "                        consideration to any User for re-publishing any content across any of its platforms.\n" +
            "                        Your publication of reviews and feedback on the Website is governed by these Terms. Without\n" +
            "                        prejudice to\n" +
            "                        the detailed terms, you hereby agree not to post or publish any content on the Website that (a)\n" +
            "                        infringes any third-party intellectual property or publicity or privacy rights, or (b) violates\n" +
            "                        any\n" +
            "                        applicable law or regulation, including but not limited to the IG Rules and SPI Rules. Sampleco, at\n" +
            "                        its\n" +
            "                        sole discretion, may choose not to publish your reviews and feedback, if so required by\n" +
            "                        applicable law,\n" +
            "                        and in accordance with these Terms. You agree that Sampleco may contact you through telephone,\n" +
            "                        email, SMS,\n" +
            "                        or any other electronic means of communication for the purpose of:\n" +
            "                        i. Obtaining feedback in relation to Website or Sampleco’s services; and/or\n" +
            "                        ii. Obtaining feedback in relation to any Practitioners in partnership with Sampleco; and/or\n" +
            "                        iii. Resolving any complaints, information, or queries by Practitioners regarding your Critical\n" +
            "                        Content;\n" +
            "                        and you agree to provide your fullest co-operation further to such communication by Sampleco.\n" +
            "                        Sampleco’s\n" +
            "                        Feedback Collection and Fraud Detection Policy, is annexed as the Schedule hereto, and remains\n" +
            "                        subject\n" +
            "                        always to these Terms.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                DIGITIZING AND UPLOADING OF HEALTH/MEDICAL RECORDS<br>\n" +
            "                Sampleco provides End-Users with a facility to digitize their health/medical records (“Records”) on its\n" +
            "                platform including the practitioner’s portal.\n" +
            "                The specific terms relating to such Health Account are as below, without prejudice to the rest of these\n" +
            "                <br>Terms and the Privacy Policy:\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        Your Records are only digitzed/uploaded on the platform after you have signed up and explicitly\n" +
            "                        accepted these Terms.<br>\n" +
            "                        3.10.2 The Records are uploaded, digitzed and made available on an as-is basis. While we strive\n" +
            "                        to maintain the highest levels of service availability, Sampleco is not liable for any interruption\n" +
            "                        that may be caused to your access of the Services.<br>\n" +
            "                        3.10.3 The reminder provided by the Records is only a supplementary way of reminding you to\n" +
            "                        perform your activities as prescribed by your Practitioner. In the event of any medicine\n" +
            "                        reminders provided by Sampleco, you should refer to your prescription before taking any medicines.\n" +
            "                        Sampleco is not liable if for any reason reminders are not delivered to you or are delivered late\n" +
            "                        or delivered incorrectly, despite its best efforts. In case you do not wish to receive the\n" +
            "                        reminders, you can switch it off through the Sampleco app.<br>\n" +
            "                        3.10.4 It is your responsibility to keep your correct mobile number and email ID updated in the\n" +
            "                        Records. Any relevant information will be sent to the Records associated with this mobile number\n" +
            "                        and/or email ID. Every time you change any contact information (mobile or email), we will send a\n" +
            "                        confirmation. Sampleco is not responsible for any loss or inconvenience caused due to your failure\n" +
            "                        in updating the contact details with Sampleco.<br>\n" +
            "                        3.10.5 Sampleco uses industry–standard security and encryption to your Health Records. However,\n" +
            "                        Sampleco does not guarantee to prevent unauthorized access if you lose your login credentials or\n" +
            "                        they are otherwise compromised. In the event you are aware of any unauthorized use or access,\n" +
            "                        you shall immediately inform Sampleco of such unauthorized use or access. Please safeguard your\n" +
            "                        login credentials and report any actual suspected breach of account to\n" +
            "                        info@sampleco-wellness.example.<br>\n" +
            "                        3.10.6 If you access your dependents’ Health Records by registering your dependents with your\n" +
            "                        own Records, you are deemed to be responsible for the Health Records of your dependents and all\n" +
            "                        obligations that your dependents would have had, had they maintained their own separate\n" +
            "                        individual Records. You agree that it shall be your sole responsibility to obtain prior consent\n" +
            "                        of your dependent and shall have right to share, upload and publish any sensitive personal\n" +
            "                        information of your dependent. Sampleco assumes no responsibility for any claim, dispute or\n" +
            "                        liability arising in this regard, and you shall indemnify Sampleco and its officers against any\n" +
            "                        such claim or liability arising out of unauthorized use of such information.<br>\n" +
            "                        3.10.7 In case you want to delete your Records, you can do so by contacting our service support\n" +
            "                        team. However only your account and any associated Health Records will be deleted, and your\n" +
            "                        Health Records stored by your Practitioners will continue to be stored in their respective\n" +
            "                        accounts.<br>\n" +
            "                        3.10.8 You may lose your “User created” record, if the data is not synced with the server.<br>\n" +
            "                        3.10.9 If the Record is unassessed for a stipulated time, you may not be able to access your\n" +
            "                        Records due to security reasons.<br>\n" +
            "                        3.10.10 Sampleco is not liable if for any reason, Records are not delivered to you or are delivered\n" +
            "                        late despite its best efforts.<br>\n" +
            "                        3.10.11 The Records are shared with the phone numbers that are provided by your Practitioner.\n" +
            "                        Sampleco is not responsible for adding the Heath Records with incorrect numbers if those incorrect\n" +
            "                        numbers are provided by the Practitioner.<br>\n" +
            "                        3.10.12 Sampleco is not responsible or liable for any content, fact, Health Records, medical\n" +
            "                        deduction or the language used in your Health Records whatsoever.<br>\n" +
            "                        3.10.13 Sampleco has the ability in its sole discretion to retract Health Records without any prior\n" +
            "                        notice if they are found to be shared incorrectly or inadvertently.<br>\n" +
            "                        3.10.14 Sampleco will follow the law of land in case of any court direction or jurisdiction mandate\n" +
            "                        to share the Health Records for any reason.<br>\n" +
            "                        3.10.15 You agree and acknowledge that Sampleco may need to access the Health Record for cases such\n" +
            "                        as any technical or operational issue of the End User in access or ownership of the Records.<br>\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "        </ul>\n" +
            "<br>        <li>\n" +
            "            TERMS OF USE PRACTITIONERS\n" +
            "            <ul>\n" +
            "                The terms in this Clause 4 are applicable only to Practitioners.\n" +
            "                <li>\n" +
            "                    INFORMATION POLICY<br>\n" +
            "                    4.1.1 Sampleco, directly and indirectly, collects information regarding the Practitioners’ profiles,\n" +
            "                    contact details, and practice. Sampleco reserves the right to take down any Practitioner’s profile as\n" +
            "                    well as the right to display the profile of the Practitioners, with or without notice to the\n" +
            "                    concerned Practitioner. This information is collected for the purpose of facilitating interaction\n" +
            "                    with the End-Users and other Users. If any information displayed on the Website in connection with\n" +
            "                    you and your profile is found to be incorrect, you are required to inform Sampleco immediately to\n" +
            "                    enable Sampleco to make the necessary amendments.<br>\n" +
            "                    4.1.2 Sampleco shall not be liable and responsible for the ranking of the Practitioners on external\n" +
            "                    websites and search engines<br>\n" +
            "                    4.1.3 Sampleco shall not be responsible or liable in any manner to the Users for any losses, damage,\n" +
            "                    injuries or expenses incurred by the Users as a result of any disclosures or publications made by\n" +
            "                    Sampleco, where the User has expressly or implicitly consented to the making of disclosures or\n" +
            "                    publications by Sampleco. If the User had revoked such consent under the terms of the Privacy Policy,\n" +
            "                    then Sampleco shall not be responsible or liable in any manner to the User for any losses, damage,\n" +
            "                    injuries or expenses incurred by the User as a result of any disclosures made by Sampleco prior to its\n" +
            "                    actual receipt of such revocation.<br>\n" +
            "                    4.1.4 Sampleco reserves the right to moderate the suggestions made by the Practitioners through\n" +
            "                    feedback and the right to remove any abusive or inappropriate or promotional content added on the\n" +
            "                    Website. However, Sampleco shall not be liable if any inactive, inaccurate, fraudulent, or non-\n" +
            "                    existent profiles of Practitioners are added to the Website.<br>\n" +
            "                    4.1.5 Practitioners explicitly agree that Sampleco reserves the right to publish the Content provided\n" +
            "                    by Practitioners to a third party including content platforms.<br>\n" +
            "                    4.1.6 You as a Practitioner hereby represent and warrant that you will use the Services in\n" +
            "                    accordance with applicable law. Any contravention of applicable law as a result of your use of these\n" +
            "                    Services is your sole responsibility, and Sampleco accepts no liability for the same.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    PROFILE OWNERSHIP AND EDITING RIGHTS<br>\n" +
            "                    Sampleco reserves the right of ownership of all the Practitioner’s profile and photographs and to\n" +
            "                    moderate the changes or updates requested by Practitioners. However, Sampleco takes the independent\n" +
            "                    decision whether to publish or reject the requests submitted for the respective changes or updates.\n" +
            "                    You hereby represent and warrant that you are fully entitled under law to upload all content\n" +
            "                    uploaded by you as part of your profile or otherwise while using Sampleco’s services, and that no such\n" +
            "                    content breaches any third party rights, including intellectual property rights. Upon becoming aware\n" +
            "                    of a breach of the foregoing representation, Sampleco may modify or delete parts of your profile\n" +
            "                    information at its sole discretion with or without notice to you.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    REVIEWS AND FEEDBACK REGULATORY RIGHTS OF SAMPLECO<br>\n" +
            "                    4.3.1 All Critical Content is created by the Users of www.sampleco-wellness.example, www.sampleco-app.example\n" +
            "                    (“Website”)\u00a0and the clients of Sampleco customers and Practitioners, including the End-Users. As a\n" +
            "                    platform, Sampleco does not take responsibility for Critical Content and its role with respect to\n" +
            "                    Critical Content is restricted to that of an ‘intermediary’ under the Information Technology Act,\n" +
            "                    2000. The role of Sampleco and other legal rights and obligations relating to the Critical Content are\n" +
            "                    further detailed in these Terms. Sampleco’s Feedback Collection and Fraud Detection Policy, is annexed\n" +
            "                    as the Schedule hereto, and remains subject always to these Terms.<br>\n" +
            "                    4.3.2 Sampleco reserves the right to collect feedback and Critical Content for all the Practitioners,\n" +
            "                    Clinics, Pharmacies and Healthcare Providers displayed on the Website.<br>\n" +
            "                    4.3.3 Sampleco shall have no obligation to pre-screen, review, flag, filter, modify, refuse or remove\n" +
            "                    any or all Critical Content from any Service, except as required by applicable law.<br>\n" +
            "                    4.3.4 You understand that by using the Services you may be exposed to Critical Content or other\n" +
            "                    content that you may find offensive or objectionable. Sampleco shall not be liable for any effect on\n" +
            "                    Practitioner’s business due to Critical Content of a negative nature. In these respects, you may use\n" +
            "                    the Service at your own risk. Sampleco however, as an ‘intermediary, takes steps as required to comply\n" +
            "                    with applicable law as regards the publication of Critical Content. The legal rights and obligations\n" +
            "                    with respect to Critical Content and any other information sought to be published by Users are\n" +
            "                    further detailed in these Terms.<br>\n" +
            "                    4.3.5 Sampleco will take down information under standards consistent with applicable law, and shall in\n" +
            "                    no circumstances be liable or responsible for Critical Content, which has been created by the Users.\n" +
            "                    The principles set out in relation to third party content in the terms of Service for the Website\n" +
            "                    shall be applicable mutatis mutandis in relation to Critical Content posted on the Website.<br>\n" +
            "                    4.3.6 If Sampleco determines that you have provided inaccurate information or enabled fraudulent\n" +
            "                    feedback, Sampleco reserves the right to immediately suspend any of your accounts with Sampleco and makes\n" +
            "                    such declaration on the website alongside your name/your clinics name as determined by Sampleco for the\n" +
            "                    protection of its business and in the interests of Users.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    TREATMENT CUM REMINDER ALERT ALGORITHM AND SOFTWARE<br>\n" +
            "                    Sampleco has designed the treatment cum reminder alert algorithm and software in the best interest of\n" +
            "                    the End-User and may adjust the algorithm and software from time to time to improve the quality of\n" +
            "                    the results given to the patients. It is a proprietary algorithm and software which cannot be\n" +
            "                    altered for specific users, pharmacies or practitioners. Sampleco shall not be liable for any effect on\n" +
            "                    the Pharmacies’ or practitioner’s business interests or the users’ health due to the change in the\n" +
            "                    proprietary algorithm and software.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    INDEPENDENT SERVICES<br>\n" +
            "                    Your use of each Service confers upon you only the rights and obligations relating to such Service,\n" +
            "                    and not to any other service that may be provided by Sampleco.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    SAMPLECO REACH RIGHTS<br>\n" +
            "                    Sampleco reserves the rights to display sponsored ads on the Website. These ads would be marked as\n" +
            "                    “Sponsored ads”. Without prejudice to the status of other content, Sampleco will not be liable for the\n" +
            "                    accuracy of information or the claims made in the Sponsored ads. Sampleco does not encourage the Users\n" +
            "                    to visit the Sponsored ads page or to avail any services from them. Sampleco will not be liable for the\n" +
            "                    services of the providers of the Sponsored ads.\n" +
            "                    You represent and warrant that you will use these Services in accordance with applicable law. Any\n" +
            "                    contravention of applicable law as a result of your use of these Services is your sole\n" +
            "                    responsibility, and Sampleco accepts no liability for the same.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    RIGHTS AND OBLIGATIONS RELATING TO CONTENT<br>\n" +
            "                    5.1 As mandated by Regulation 3(2) of the IG Rules, Sampleco hereby informs Users that they are not\n" +
            "                    permitted to host, display, upload, modify, publish, transmit, update or share any information that:\n" +
            "                    i. belongs to another person and to which the User does not have any right to;\n" +
            "                    ii. is grossly harmful, harassing, blasphemous, defamatory, obscene, pornographic, pedophilic,\n" +
            "                    libelous, invasive of another's privacy, hateful, or racially, ethnically objectionable,\n" +
            "                    disparaging, relating or encouraging money laundering or gambling, or otherwise unlawful in any\n" +
            "                    manner whatever;\n" +
            "                    iii. harm minors in any way;\n" +
            "                    iv. infringes any patent, trademark, copyright or other proprietary rights;\n" +
            "                    v. violates any law for the time being in force;\n" +
            "                    vi. deceives or misleads the addressee about the origin of such messages or communicates any\n" +
            "                    information which is grossly offensive or menacing in nature;\n" +
            "                    vii. impersonate another person;\n" +
            "                    viii. contains software viruses or any other computer code, files or programs designed to interrupt,\n" +
            "                    destroy or limit the functionality of any computer resource;\n" +
            "                    ix. threatens the unity, integrity, defence, security or sovereignty of India, friendly relations\n" +
            "                    with foreign states, or public order or causes incitement to the commission of any cognizable\n" +
            "                    offence or prevents investigation of any offence or is insulting any other nation.\n" +
            "                    Users are also prohibited from:\n" +
            "                    x. violating or attempting to violate the integrity or security of the Website or any Sampleco Content;\n" +
            "                    xi. transmitting any information (including job posts, messages and hyperlinks) on or through the\n" +
            "                    Website that is disruptive or competitive to the provision of Services by Sampleco;\n" +
            "                    xii. intentionally submitting on the Website any incomplete, false or inaccurate information;\n" +
            "                    making any unsolicited communications to other Users;\n" +
            "                    xiv. using any engine, software, tool, agent or other device or mechanism (such as spiders, robots,\n" +
            "                    avatars or intelligent agents) to navigate or search the Website;\n" +
            "                    xv. attempting to decipher, decompile, disassemble or reverse engineer any part of the Website;\n" +
            "                    xvi. copying or duplicating in any manner any of the Sampleco Content or other information available\n" +
            "                    from the Website;\n" +
            "                    framing or hot linking or deep linking any Sampleco Content;\n" +
            "                    circumventing or disabling any digital rights management, usage rules, or other security features of\n" +
            "                    the Software.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    TERMINATION<br>\n" +
            "                    6.1 Sampleco reserves the right to suspend or terminate a User’s access to the Website and the Services\n" +
            "                    with or without notice and to exercise any other appropriate remedy available under law, in cases\n" +
            "                    where,<br>\n" +
            "                    Such User breaches any terms and conditions of the Agreement;\n" +
            "                    A third party reports violation of any of its right as a result of your use of the Services;\n" +
            "                    Sampleco is unable to verify or authenticate any information provide to Sampleco by a User;\n" +
            "                    Sampleco has reasonable grounds for suspecting any illegal, fraudulent or abusive activity on part of\n" +
            "                    such User; or\n" +
            "                    Sampleco believes in its sole discretion that User’s actions may cause legal liability for such User,\n" +
            "                    other Users or for Sampleco or are contrary to the interests of the Website.\n" +
            "\n" +
            "                    Once temporarily suspended, indefinitely suspended or terminated, the User may not continue to use\n" +
            "                    the Website under the same account, a different account or re-register under a new account. On\n" +
            "                    termination of an account due to the reasons mentioned herein, such User shall no longer have access\n" +
            "                    to data, messages, files and other material kept on the Website by such User. The User shall ensure\n" +
            "                    that he/she/it has continuous backup of any medical services the User has rendered in order to\n" +
            "                    comply with the User’s record keeping process and practices.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    LIMITATION OF LIABILITY<br>\n" +
            "                    In no event, including but not limited to negligence, shall Sampleco, or any of its directors,\n" +
            "                    officers, employees, agents or content or service providers (collectively, the “Protected Entities”)\n" +
            "                    be liable for any direct, indirect, special, incidental, consequential, exemplary or punitive\n" +
            "                    damages arising from, or directly or indirectly related to, the use of, or the inability to use, the\n" +
            "                    Website or the content, materials and functions related thereto, the Services, User’s provision of\n" +
            "                    information via the Website, lost business or lost End-Users, even if such Protected Entity has been\n" +
            "                    advised of the possibility of such damages. In no event shall the Protected Entities be liable for:\n" +
            "                    i. provision of or failure to provide all or any service by Practitioners to End- Users contacted or\n" +
            "                    managed through the Website;\n" +
            "                    ii. any content posted, transmitted, exchanged or received by or on behalf of any User or other\n" +
            "                    person on or through the Website;\n" +
            "                    iii. any unauthorized access to or alteration of your transmissions or data; or\n" +
            "                    any other matter relating to the Website or the Service.\n" +
            "                    In no event shall the total aggregate liability of the Protected Entities to a User for all damages,\n" +
            "                    losses, and causes of action (whether in contract or tort, including, but not limited to, negligence\n" +
            "                    or otherwise) arising from this Agreement or a User’s use of the Website or the Services exceed, in\n" +
            "                    the aggregate Rs. 10,000/- (Rupees Ten Thousand Only).\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    RETENTION AND REMOVAL<br>\n" +
            "                    Sampleco may retain such information collected from Users from its Website or Services for as long as\n" +
            "                    necessary, depending on the type of information; purpose, means and modes of usage of such\n" +
            "                    information; and according to the SPI Rules. Computer web server logs may be preserved as long as\n" +
            "                    administratively necessary.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    APPLICABLE LAW AND DISPUTE SETTLEMENT<br>\n" +
            "                    9.1 You agree that this Agreement and any contractual obligation between Sampleco and User will be\n" +
            "                    governed by the laws of India.<br>\n" +
            "                    9.2 Any dispute, claim or controversy arising out of or relating to this Agreement, including the\n" +
            "                    determination of the scope or applicability of this Agreement to arbitrate, or your use of the\n" +
            "                    Website or the Services or information to which it gives access, shall be determined by arbitration\n" +
            "                    in India, before a sole arbitrator appointed by Sampleco. Arbitration shall be conducted in accordance\n" +
            "                    with the Arbitration and Conciliation Act, 1996. The seat of such arbitration shall be New Delhi.\n" +
            "                    All proceedings of such arbitration, including, without limitation, any awards, shall be in the\n" +
            "                    English language. The award shall be final and binding on the parties to the dispute.<br>\n" +
            "                    Subject to the above Clause 9.2, the courts at New Delhi shall have exclusive jurisdiction over any\n" +
            "                    disputes arising out of or in relation to this Agreement, your use of the Website or the Services or\n" +
            "                    the information to which it gives access.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    CONTACT INFORMATION GRIEVANCE OFFICER<br>\n" +
            "                    10.1 If a User has any questions concerning Sampleco, the Website, this Agreement, the Services, or\n" +
            "                    anything related to any of the foregoing, Sampleco customer support can be reached at the following\n" +
            "                    email address: info@sampleco-wellness.example or via the contact information available from the following\n" +
            "                    hyperlink: http://sampleco-wellness.example/<br>\n" +
            "                    In accordance with the Information Technology Act, 2000, and the rules made there under, if you have\n" +
            "                    any grievance with respect to the Website or the service, including any discrepancies and grievances\n" +
            "                    with respect to processing of information, you can contact our Grievance Officer at: Name: Alex\n" +
            "                    Example Designation: Chief Executive Officer Address: 12 Sample Street Example District Example\n" +
            "                    City-000000 Email: info@sampleco-wellness.example Telephone: +91-00-00000000 (Ask to be connected to the\n" +
            "                    Grievance Officer) In the event you suffer as a result of access or usage of our Website by any\n" +
            "                    person in violation of Rule 3 of the IG Rules, please address your grievance to the above person.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    SEVERABILITY<br>\n" +
            "                    If any provision of the Agreement is held by a court of competent jurisdiction or arbitral tribunal\n" +
            "                    to be unenforceable under applicable law, then such provision shall be excluded from this Agreement\n" +
            "                    and the remainder of the Agreement shall be interpreted as if such provision were so excluded and\n" +
            "                    shall be enforceable in accordance with its terms; provided however that, in such event, the\n" +
            "                    Agreement shall be interpreted so as to give effect, to the greatest extent consistent with and\n" +
            "                    permitted by applicable law, to the meaning and intention of the excluded provision as determined by\n" +
            "                    such court of competent jurisdiction or arbitral tribunal.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    WAIVER<br>\n" +
            "                    No provision of this Agreement shall be deemed to be waived and no breach excused, unless such\n" +
            "                    waiver or consent shall be in writing and signed by Sampleco. Any consent by Sampleco to, or a waiver by\n" +
            "                    Sampleco of any breach by you, whether expressed or implied, shall not constitute consent to, waiver\n" +
            "                    of, or excuse for any other different or subsequent breach.\n" +
            "                </li>\n" +
            "            </ul>\n" +
            "        </li>\n" +
            "    </ol>\n" +
            "    <ol>\n" +
            "<br>        SCHEDULE\n" +
            "        <li>\n" +
            "            GENERAL TERMS<br>\n" +
            "            1.1 PARTNERS - Sampleco’s esteemed Partners are doctors, hospitals, clinic managers, medical practitioners,\n" +
            "            corporates and pharmacies who have tied up with Sampleco and have a profile on www.sampleco-wellness.example or\n" +
            "            www.sampleco-app.example and comply with the Terms of Use of www.sampleco-wellness.example<br>\n" +
            "            1.2 DISCLAIMER<br>\n" +
            "            Sampleco provides the services on “as is” and “as available” basis. Sampleco does not represent, warrant or\n" +
            "            guarantee that your access to or use of Sampleco.example will be uninterrupted or error free; or Notwithstanding\n" +
            "            anything contained herein, Sampleco disclaims all liability for any act or omission of you, any user or other\n" +
            "            third party.<br>\n" +
            "<br>            YOU HAVE READ THESE TERMS OF USE AND AGREE TO ALL OF THE PROVISIONS CONTAINED ABOVE\n" +
            "        </li>\n" +
            "    </ol>\n" +
            "</body>\n" +
            "\n" +
            "</html>";

    /**
     * Complete document handed to Html.fromHtml. Instance field initializers run in the order
     * written, so this line must stay below both halves. Placed above them, it would join two
     * nulls and render the literal text nullnull. Because it is an instance field, the joined
     * string is rebuilt for every new fragment instance.
     */
    private String conditions=conditions1+conditions2;
    /**
     * Builds the consent screen each time the fragment creates its view. It inflates the layout,
     * keeps the three views that later code needs, records the host activity, attaches the submit
     * and checkbox listeners, and renders the terms. Both lambdas capture this fragment, so when
     * clicked they read the current checkBox state, not a copy taken at creation. The inflated
     * root is returned for the fragment manager to attach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, so inflation must only use container for layout parameters.
        View view=inflater.inflate(R.layout.fragment_consent,container,false);
        // Each of these ids must exist in fragment_consent. findViewById returns null for a
        // missing id, and the setOnClickListener calls below would then throw a
        // NullPointerException.
        checkBox=view.findViewById(R.id.checkbox);
        // Kept in a field rather than a local because disableButtons and enableButtons toggle it
        // after this method has returned.
        submit=view.findViewById(R.id.tv_confirm);
        // Looked up once here; later code only changes its visibility.
        progressBar=view.findViewById(R.id.loadingView);
        // A local is enough because the view is written only once, at the end of this method, with
        // the rendered terms.
        TextView termsView=view.findViewById(R.id.terms);
        // getActivity is non-null while onCreateView runs, since the fragment is attached then.
        // The stored reference is what saveDataToPrefs and the callback use afterwards.
        context=getActivity();
        // Submit handler. An unticked box produces only a visible warning. A ticked box locks the
        // screen and starts exactly one registration request per tap that gets through.
        submit.setOnClickListener(v->{
            // Reads the state at tap time. Example: the user taps confirm without ticking, so the
            // branch below colours the box with the accent and returns with the button still
            // enabled; the user can then tick and tap again, and the else branch runs.
            if(!checkBox.isChecked())
            {
                // Warning colour for the label. The single-argument getColor works on every API
                // level, while the two-argument theme-aware form needs API 23.
                checkBox.setTextColor(getResources().getColor(R.color.colorAccent));
                // setBackgroundTintList exists only from API 21, so older devices get only the
                // label colour change.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // getColorStateList on a plain colour resource yields a list holding that one
                    // colour for every state, so the tint stays the same whether the box is
                    // pressed, focused or checked.
                    checkBox.setBackgroundTintList(getResources().getColorStateList
                            (R.color.colorAccent));}
            }
            else{
                // Locks first so that a second tap cannot send a duplicate registration while this
                // one is pending. Only the callback's success and failure paths undo this, through
                // enableButtons.
                disableButtons();
                // A fresh callback is built for each attempt and holds this fragment as its owner.
                // The callback uses the owner to unlock the screen, save details, show messages
                // and navigate to the next screen.
                UserApiHandler.registerNewUser(new TermsRegistrationCallback(this));
            }
        });
        // restore the normal colours once the box is ticked
        checkBox.setOnClickListener(v->{
            // Runs after the box has toggled, so isChecked already reports the new state. Only
            // ticking resets the colours. Unticking leaves the normal look, and the accent warning
            // returns only on the next confirm tap made with the box empty.
            if(checkBox.isChecked())
            {
                // primary_text is the normal label colour, undoing the colorAccent set by the
                // submit handler. It is applied on every tick, even when no warning was shown.
                checkBox.setTextColor(getResources().getColor(R.color.primary_text));
                // The same API 21 guard as in the submit handler. On those versions every tick
                // sets the tint to primary_text, whether or not a warning tint was there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    checkBox.setBackgroundTintList(getResources().getColorStateList
                            (R.color.primary_text));}
            }
        });
        // Html.fromHtml(String, int) was added in API 24 (N). Older devices fall back to the
        // one-argument form, which keeps the legacy spacing between blocks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_COMPACT separates block-level elements such as paragraphs and list
            // items with a single line break instead of a blank line. The br tags in the text
            // therefore supply most of the visible gaps between clauses. The whole document is
            // parsed on the main thread each time the view is created.
            termsView.setText(Html.fromHtml(conditions, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            termsView.setText(Html.fromHtml(conditions));
        }
        // Root of the inflated layout, with both listeners attached and the terms already
        // rendered.
        return view;
    }

    /**
     * Puts the screen into its waiting state for one registration attempt. Each of its three steps
     * is reversed by the matching step in enableButtons, so any change here needs the inverse
     * change there.
     */
    private void disableButtons(){
        // disable the buttons so as to avoid multiple taps on the buttons which might lead into multiple calls
        submit.setEnabled(false);
        // Shows progress while the request is pending. enableButtons hides it again with GONE.
        progressBar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE stops the whole activity window from receiving touches, so the
        // checkbox and every other view are blocked, not just submit. setFlags takes a value and a
        // mask; passing the flag as both sets that one bit and leaves the other window flags
        // unchanged. requireActivity throws IllegalStateException if the fragment is no longer
        // attached.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Returns the screen to its idle state. It is package-private and final so that
     * TermsRegistrationCallback can call it, and that callback calls it first on both the success
     * and failure paths, before any dialog, toast or navigation.
     */
    final void enableButtons() {
        // Lets the user retry after a failure. On success the fragment is replaced right
        // afterwards with SignUpFinishFragment.
        submit.setEnabled(true);
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        progressBar.setVisibility(View.GONE);
        // The flag belongs to the activity window, not to this fragment's view. Without this call
        // the window would ignore touches even after this fragment is replaced.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Copies the registration details from UserDetailsCache into MyPrefs string entries. The
     * callback calls this only on a SUCCESS result, directly before UserDetailsCache.clearDetails,
     * so this method must keep running ahead of that clear. getDetails() is called afresh for
     * every entry. Each cache value feeds two keys: number, dob, gender and pin each go to two
     * keys, and first_name and last_name each appear alone and again in the combined name.
     */
    final void saveDataToPrefs(){
        // The entered number is stored under phone_id here and again under PREF_MAIN_USER, so both
        // keys hold the same value after registration.
        MyPrefs.putString(context, "phone_id",
                UserDetailsCache.getDetails().get("number"));
        // First name alone. The combined display name is written separately under
        // PREF_MAIN_USER_NAME.
        MyPrefs.putString(context, "pref_first_name",
                UserDetailsCache.getDetails().get("first_name"));
        // The key pref_last_class receives the last_name value, so readers of that key get the
        // surname.
        MyPrefs.putString(context, "pref_last_class",
                UserDetailsCache.getDetails().get("last_name"));
        // dob goes to pref_student_dob here and to main_account_dob below, so the two keys start
        // out equal.
        MyPrefs.putString(context, "pref_student_dob",
                UserDetailsCache.getDetails().get("dob"));
        // gender is likewise written again under main_account_gender further down.
        MyPrefs.putString(context, "pref_gender",
                UserDetailsCache.getDetails().get("gender"));
        // The same pin is stored again under PREF_MAIN_PASS.
        MyPrefs.putString(context, "pref_pin",
                UserDetailsCache.getDetails().get("pin"));
        // A constant, not a cache value: every newly registered user starts with USER_PACK set to
        // FREE.
        MyPrefs.putString(context, "USER_PACK", "FREE");
        // Same dob as pref_student_dob, under the main-account key.
        MyPrefs.putString(context, "main_account_dob",
                UserDetailsCache.getDetails().get("dob"));
        // Same gender as pref_gender, under the main-account key.
        MyPrefs.putString(context, "main_account_gender",
                UserDetailsCache.getDetails().get("gender"));
        // Same number as phone_id.
        MyPrefs.putString(context, "PREF_MAIN_USER",
                UserDetailsCache.getDetails().get("number"));
        // Same pin as pref_pin.
        MyPrefs.putString(context, "PREF_MAIN_PASS",
                UserDetailsCache.getDetails().get("pin"));
        // Display name built as first name, a space, then last name. Java string concatenation
        // turns a null part into the text null. So if the cache returned null for last_name, the
        // stored name would be the first name followed by a space and the word null.
        MyPrefs.putString(context, "PREF_MAIN_USER_NAME",
                UserDetailsCache.getDetails().get("first_name") + " " + UserDetailsCache.getDetails().get("last_name"));
    }
}
