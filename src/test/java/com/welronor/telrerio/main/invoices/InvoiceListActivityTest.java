/*
 * Tests the invoice list. Only the patient's paid consultations appear, newest first, and tapping
 * one writes a PDF into the app's files and starts a viewer for it. Three appointments are seeded,
 * one of them unpaid. A viewer activity is registered with the package manager so the view intent
 * has something to resolve to.
 */
package com.welronor.telrerio.main.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class InvoiceListActivityTest extends SignedInTest {

    @Test
    public void paidConsultationsAreListedNewestFirstAndOpenAsPdf() throws Exception {
        signIn("9100000041", "Asha", "Rao");
        // last is three days ago. 742 is at last, 743 one day earlier but unpaid, and 741 twenty
        // days earlier, so list row 0 should be 742 and row 1 should be 741.
        LocalDateTime last = LocalDateTime.now().minusDays(3);
        videoAppointment("741", "9100000041", last.minusDays(20));
        videoAppointment("742", "9100000041", last).addProperty("doctor_name", "Vikram Sen");
        videoAppointment("743", "9100000041", last.minusDays(1)).addProperty("payment_status", "generated"); // unpaid
        // A made-up component whose filter accepts ACTION_VIEW of application/pdf over the content
        // scheme in the default category, the shape the app's intent is checked against below.
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.View"); // a PDF viewer is installed
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        pdf.addDataScheme("content");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        InvoiceListActivity invoices = start(InvoiceListActivity.class);
        RecyclerView list = invoices.findViewById(R.id.invoice_list);
        // Two rows are expected, because 743 is dropped for its "generated" payment status.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is 742, showing its overridden doctor name and its date in dd-MM-yyyy.
        assertEquals("Dr. Vikram Sen|" + last.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(row(list, 0), R.id.doc_name)
                + "|" + text(row(list, 0), R.id.invoice_creation_date));

        // Row 1 is 741, booked with the default doctor Meera Nair, which the PDF text below must
        // name.
        click(row(list, 1));
        waitFor(() -> shadowOf(invoices).peekNextStartedActivity() != null);
        Intent view = shadowOf(invoices).getNextStartedActivity();
        assertEquals("application/pdf content", view.getType() + " " + view.getData().getScheme());
        // Reads the first file under filesDir/mydir. It must start with the %PDF header and hold
        // the invoice line.
        String file = new String(Files.readAllBytes(new File(invoices.getFilesDir(), "mydir").listFiles()[0].toPath()));
        assertTrue(file, file.startsWith("%PDF") && file.contains("Invoice 741: video consultation with Dr. Meera Nair"));
    }
}
