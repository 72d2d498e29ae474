/*
 * Tests that drive the Swing window tugasbesar against a live MySQL database. They read its
 * private fields by reflection and click its buttons on the event dispatch thread. Before each
 * test, emptyTables clears both tables, and after each test closeWindows disposes every frame. The
 * save helper fills the form and clicks the save button, and rows reads a table back over JDBC.
 * Assertions then compare the stored rows, the window's JTables and its total fields. Field reads
 * and clicks go through edt, which hands exceptions back to the test thread.
 */
package almelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jfree.chart.ChartFrame;
import org.jfree.data.category.CategoryDataset;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the real window against the tubesdesktop database started by db/start.sh.
 */
public class tugasbesarTest {

    /**
     * Local database, opened with user root and an empty password for every connection in these
     * tests.
     */
    private static final String URL = "jdbc:mysql://localhost/tubesdesktop";

    @Before
    public void emptyTables() throws Exception {
        // Clearing both tables first means every total and listing depends only on rows the
        // current test stores.
        try (Connection cn = DriverManager.getConnection(URL, "root", "")) {
            cn.createStatement().executeUpdate("DELETE FROM tabelpemasukan");
            cn.createStatement().executeUpdate("DELETE FROM tabelpengeluaran");
        }
    }

    @After
    public void closeWindows() throws Exception {
        // Disposes all frames, including chart windows, so the isShowing checks in later frame
        // searches skip them.
        edt(() -> {
            for (Frame f : Frame.getFrames()) {
                f.dispose();
            }
            return null;
        });
    }

    @Test
    public void mainShowsTheWindow() throws Exception {
        tugasbesar.main(new String[0]);
        assertTrue(edt(() -> Arrays.stream(Frame.getFrames())
                .anyMatch(f -> f instanceof tugasbesar && f.isShowing())));
    }

    @Test
    public void savesIncome() throws Exception {
        assertSaved("1", "tabelpemasukan", "txtmasuk");
    }

    @Test
    public void savesSpending() throws Exception {
        assertSaved("2", "tabelpengeluaran", "txtkeluar");
    }

    @Test
    public void infoKasShowsIncomeLessSpending() throws Exception {
        // The fixture stores 500000 income and 200000 spending, so the kas label should read
        // 500000 - 200000 = 300000.
        tugasbesar w = savedIncomeAndSpending();
        edt(() -> { this.<AbstractButton>field(w, "bkas").doClick(); return null; });
        assertEquals("300000", edt(() -> this.<JLabel>field(w, "kas").getText()));
    }

    @Test
    public void chartDrawsBothTotals() throws Exception {
        tugasbesar w = savedIncomeAndSpending();
        edt(() -> { this.<AbstractButton>field(w, "bchart").doClick(); return null; });
        // Looks for the showing chart frame titled "Diagram" and reads its category dataset;
        // findFirst().get() throws if no such frame is open.
        CategoryDataset data = edt(() -> Arrays.stream(Frame.getFrames())
                .filter(f -> f instanceof ChartFrame && "Diagram".equals(f.getTitle()) && f.isShowing())
                .map(f -> ((ChartFrame) f).getChartPanel().getChart().getCategoryPlot().getDataset())
                .findFirst().get());
        assertEquals(500000, data.getValue("warna", "Pemasukan").intValue());
        assertEquals(200000, data.getValue("warna", "Pengeluaran").intValue());
    }

    @Test
    public void totalCountsRowsStoredBeforeTheWindow() throws Exception {
        // This row is stored before the window is built, so the later total of 500000 + 100000 =
        // 600000 shows that existing rows are counted.
        try (Connection cn = DriverManager.getConnection(URL, "root", "");
                PreparedStatement ps = cn.prepareStatement("insert into tabelpemasukan values(?,?,?)")) {
            ps.setString(1, "UANG BULANAN");
            ps.setString(2, "500000");
            ps.setString(3, "lama");
            ps.executeUpdate();
        }
        tugasbesar w = edt(tugasbesar::new);
        save(w, "1", "DLL", "100000", "bonus");
        assertEquals("600000", edt(() -> this.<JTextComponent>field(w, "txtmasuk").getText()));
    }

    @Test
    public void otherCodesStoreNothing() throws Exception {
        tugasbesar w = edt(tugasbesar::new);
        // An empty code makes the click throw NumberFormatException, which edt rethrows to
        // assertThrows. Code "3" throws nothing but must leave both tables empty.
        assertThrows(NumberFormatException.class, () -> save(w, "", "MAKAN", "1000", "kosong"));
        save(w, "3", "MAKAN", "1000", "kode tiga");
        assertEquals(List.of(), rows("tabelpemasukan"));
        assertEquals(List.of(), rows("tabelpengeluaran"));
    }

    private void assertSaved(String code, String table, String total) throws Exception {
        tugasbesar w = edt(tugasbesar::new);
        save(w, code, "MAKAN", "1000", "nasi");
        save(w, code, "PRINT", "2500", "tugas");
        // Each entry joins category, amount and note as "kategori|nominal|keterangan", the same
        // format produced by the database read and by the JTable read.
        List<String> expected = List.of("MAKAN|1000|nasi", "PRINT|2500|tugas");
        // Kept as a Callable so the same listing can be read again after the failed save.
        Callable<List<String>> listed = () -> {
            JTable t = field(w, table);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++) {
                shown.add(t.getValueAt(i, 0) + "|" + t.getValueAt(i, 1) + "|" + t.getValueAt(i, 2));
            }
            return shown;
        };
        assertEquals(expected, rows(table));
        assertEquals(expected, edt(listed));
        // 1000 + 2500 gives the expected total of 3500.
        assertEquals("3500", edt(() -> this.<JTextComponent>field(w, total).getText()));

        // With the table out of reach the insert fails: nothing is listed or counted, the input stays.
        try (Connection cn = DriverManager.getConnection(URL, "root", "")) {
            // Renaming the table makes the insert fail. The finally block restores the name so the
            // following checks and the later tests still find the table.
            cn.createStatement().executeUpdate("RENAME TABLE " + table + " TO " + table + "_lepas");
            try {
                save(w, code, "DLL", "700", "gagal");
            } finally {
                cn.createStatement().executeUpdate("RENAME TABLE " + table + "_lepas TO " + table);
            }
        }
        assertEquals(expected, rows(table));
        assertEquals(expected, edt(listed));
        assertEquals("3500", edt(() -> this.<JTextComponent>field(w, total).getText()));
        assertEquals("gagal", edt(() -> this.<JTextComponent>field(w, "txtket").getText()));
    }

    private tugasbesar savedIncomeAndSpending() throws Exception {
        tugasbesar w = edt(tugasbesar::new);
        save(w, "1", "UANG BULANAN", "500000", "kiriman");
        save(w, "2", "UANG KOS", "200000", "sewa");
        return w;
    }

    private void save(tugasbesar w, String code, String kategori, String nominal, String ket) throws Exception {
        edt(() -> {
            this.<JTextComponent>field(w, "cjenis").setText(code);
            this.<JComboBox<String>>field(w, "ckategori").setSelectedItem(kategori);
            this.<JTextComponent>field(w, "txtnominal").setText(nominal);
            this.<JTextComponent>field(w, "txtket").setText(ket);
            // doClick fires the action listeners synchronously, so the save has finished by the
            // time edt returns.
            this.<AbstractButton>field(w, "btsimpan").doClick();
            return null;
        });
    }

    private List<String> rows(String table) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection cn = DriverManager.getConnection(URL, "root", "");
                ResultSet rs = cn.createStatement().executeQuery("SELECT * FROM " + table)) {
            while (rs.next()) {
                rows.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3));
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private <T> T field(tugasbesar w, String name) throws Exception {
        // getDeclaredField sees only fields declared in tugasbesar itself and throws
        // NoSuchFieldException for an unknown name; setAccessible allows reading private ones.
        Field f = tugasbesar.class.getDeclaredField(name);
        f.setAccessible(true);
        // The cast is unchecked, so a wrong type argument surfaces as a ClassCastException where
        // the caller uses the value.
        return (T) f.get(w);
    }

    /** Runs the call on the event dispatch thread and rethrows what it threw. */
    @SuppressWarnings("unchecked")
    private static <T> T edt(Callable<T> call) throws Exception {
        // One-element arrays let the lambda hand back its result and exception, since captured
        // locals must be effectively final.
        Object[] result = new Object[1];
        Exception[] thrown = new Exception[1];
        // invokeAndWait blocks until the call finishes. Only Exception is caught here, so an Error
        // thrown inside arrives wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception ex) {
                thrown[0] = ex;
            }
        });
        if (thrown[0] != null) {
            // Rethrows the original exception unwrapped, which lets assertThrows match
            // NumberFormatException directly.
            throw thrown[0];
        }
        return (T) result[0];
    }
}
