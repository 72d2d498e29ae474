/*
 * Records personal income and expense entries in two MySQL tables on the local server and lists
 * them in two Swing tables, each with a running total. The user types 1 or 2 into cjenis, picks a
 * category, enters an amount and a note, and btsimpan inserts the entry into the matching database
 * table. It then reloads that whole table into the shared model tbl1 or tbl2 and sums the amount
 * column into txtmasuk or txtkeluar. bkas and bchart read those two total fields back as integers,
 * so they depend on totals having been written first. Each database step opens its own connection,
 * and SQLExceptions are logged rather than shown to the user.
 */
package almelix;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * The frame itself: every widget is a field assigned in initComponents, and the two
 * DefaultTableModel fields tbl1 and tbl2 hold the rows the tables show and the totals are summed
 * from.
 */
public class tugasbesar extends JFrame {

   
    /**
     * Builds the window without showing it; main calls setVisible on the event thread.
     */
    public tugasbesar() {
        initComponents();
    }

    /**
     * Recomputes the income total from scratch by parsing column 1 (Nominal) of every row in
     * tabelpemasukan's current model and adding them up. For example, rows "50000" and "25000"
     * give "75000", and an empty model gives "0". Every cell in that column must hold integer
     * text, because a null or non-numeric cell makes Integer.parseInt throw NumberFormatException.
     */
    private void masuk(){
        int total= 0;
        for(int i=0; i<tabelpemasukan.getRowCount(); i++){
             // The String cast holds for rows added by tabelpemasukan(), which fills the model
             // with String arrays taken from getString.
             int y = Integer.parseInt((String) tabelpemasukan.getValueAt(i,1));
             total=total+y;
        }
        // Concatenating with an empty string turns the int into its decimal text, which bkas and
        // bchart later parse back into an int.
        txtmasuk.setText(""+total);
    }
    
    /**
     * Expense counterpart of masuk(): it sums column 1 of tabelpengeluaran's model into txtkeluar,
     * with the same integer-text requirement on every cell.
     */
    private void keluar(){
        int total= 0;
        for(int i=0; i<tabelpengeluaran.getRowCount(); i++){
             int y = Integer.parseInt((String) tabelpengeluaran.getValueAt(i,1));
             total=total+y;
        }
        txtkeluar.setText(""+total);
    }
   /**
    * Creates every widget, wires each listener to its handler method below, and lays out both
    * panels with GroupLayout. It must run before any handler, since the handlers read the fields
    * assigned here. The tables start with placeholder models, which jPanel1ComponentShown and the
    * save handler replace with tbl1 and tbl2.
    */
   private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        ckategori = new JComboBox<>();
        txtnominal = new JTextField();
        txtket = new JTextField();
        btsimpan = new JButton();
        cjenis = new JTextField();
        bkas = new JButton();
        bchart = new JButton();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabelpemasukan = new JTable();
        jLabel9 = new JLabel();
        jScrollPane2 = new JScrollPane();
        tabelpengeluaran = new JTable();
        txtmasuk = new JTextField();
        txtkeluar = new JTextField();
        kas = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();

        // Closing the window ends the whole JVM, not just this frame.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        jPanel1.setBackground(new Color(255, 102, 102));
        // Swaps the placeholder table models for tbl1 and tbl2 when jPanel1 receives a
        // componentShown event.
        jPanel1.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                jPanel1ComponentShown(evt);
            }
        });

        jLabel1.setFont(new Font("Felix Titling", Font.BOLD, 14)); // NOI18N
        jLabel1.setText("MANAGEMENT CASH FLOW PRIBADI");

        jPanel2.setBackground(new Color(255, 153, 153));

        jLabel2.setText("TRANSAKSI");

        jLabel3.setText("JENIS TRANSAKSI");

        jLabel4.setText("KATEGORI");

        jLabel5.setText("NOMINAL");

        jLabel6.setText("KETERANGAN");

        ckategori.setBackground(new Color(255, 204, 204));
        // PILIH is the first entry, so it is selected at start and is stored as the category if
        // the user saves without choosing another.
        ckategori.setModel(new DefaultComboBoxModel<>(new String[] { "PILIH", "UANG BULANAN", "UANG MINGGUAN", "UANG KULIAH", "UANG KOS", "MAKAN", "PRINT", "BELANJA", "DLL" }));
        ckategori.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ckategoriActionPerformed(evt);
            }
        });

        txtnominal.setBackground(new Color(255, 204, 204));
        txtnominal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtnominalActionPerformed(evt);
            }
        });

        txtket.setBackground(new Color(255, 204, 204));
        txtket.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtketActionPerformed(evt);
            }
        });

        btsimpan.setText("SIMPAN ");
        btsimpan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btsimpanActionPerformed(evt);
            }
        });

        cjenis.setBackground(new Color(255, 204, 204));
        cjenis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cjenisActionPerformed(evt);
            }
        });

        // Form panel: labels sit in a left column, and each input field sits to the right on its
        // label's baseline, with the heading above and the save button below.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel3).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE).addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE).addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(ckategori, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(txtnominal).addComponent(txtket))).addComponent(cjenis, GroupLayout.Alignment.TRAILING))).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGap(103, 103, 103).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel2Layout.createSequentialGroup().addGap(90, 90, 90).addComponent(btsimpan, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))).addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cjenis, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ckategori, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).addComponent(txtnominal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).addComponent(txtket, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btsimpan).addContainerGap(36, Short.MAX_VALUE)));

        bkas.setText("INFO KAS");
        bkas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bkasActionPerformed(evt);
            }
        });

        bchart.setText("CHART");
        bchart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bchartActionPerformed(evt);
            }
        });

        jLabel7.setFont(new Font("DialogInput", Font.ITALIC, 12)); // NOI18N
        jLabel7.setText("Nama Mahasiswa_00000000000");

        jLabel8.setText("TABEL PEMASUKAN");

        // Placeholder income model whose four rows hold null in every cell; it is shown until tbl1
        // is installed.
        tabelpemasukan.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String[] { "Kategori", "Nominal", "Keterangan" }
            ) {
                // Edit flags indexed by column number: only Keterangan (index 2) can be edited in
                // the table, and isCellEditable ignores the row index.
                boolean[] canEdit = new boolean [] {
                    false, false, true
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            jScrollPane1.setViewportView(tabelpemasukan);

            jLabel9.setText("TABEL PENGELUARAN");

            // The same placeholder setup for the expense table, which tbl2 later replaces.
            tabelpengeluaran.setModel(new DefaultTableModel(
                new Object [][] {
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null}
                },
            new String[] { "Kategori", "Nominal", "Keterangan" }
            ) {
                boolean[] canEdit = new boolean [] {
                    false, false, true
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            jScrollPane2.setViewportView(tabelpengeluaran);

            // Starts as a single space rather than a number, so bkas and bchart cannot parse it
            // until masuk() has written a total.
            txtmasuk.setText(" ");
            txtmasuk.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    txtmasukActionPerformed(evt);
                }
            });

            // Also starts as a single space; only keluar() puts a parseable number here.
            txtkeluar.setText(" ");

            kas.setBackground(new Color(255, 204, 204));

            jLabel10.setText("Keterangan untuk Jenis Transaksi:");

            jLabel11.setText("Masukkan kode 2 untuk menginput pengeluaran");

            jLabel12.setText("Masukkan kode 1 untuk menginput pemasukan");

            GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
            jPanel1.setLayout(jPanel1Layout);
            jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(38, 38, 38).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(jPanel1Layout.createSequentialGroup().addComponent(bkas).addGap(18, 18, 18).addComponent(bchart, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)).addComponent(kas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE).addGap(109, 109, 109).addComponent(jLabel7)))).addGroup(jPanel1Layout.createSequentialGroup().addGap(25, 25, 25).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE).addComponent(jScrollPane1)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(txtkeluar, GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE).addComponent(txtmasuk))).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE).addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE).addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE).addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10).addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE)))).addGap(0, 0, Short.MAX_VALUE))))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)).addComponent(jLabel7)).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(jPanel1Layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel1Layout.createSequentialGroup().addGap(22, 22, 22).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(bkas, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addComponent(bchart, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(kas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGap(18, 18, 18).addComponent(jLabel8).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE).addComponent(txtmasuk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jLabel9).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE).addComponent(txtkeluar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel12).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel11).addContainerGap(55, Short.MAX_VALUE)));

            // The content pane holds only jPanel1, at a fixed width of 689 pixels with a
            // stretchable gap to its right, and a gap below it that prefers 280 pixels.
            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 689, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)));
            layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 280, Short.MAX_VALUE)));

            // Sizes the frame to the layouts' preferred sizes; it comes last so every component is
            // already in place.
            pack();
    }

    private void txtketActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Installs the shared models tbl1 and tbl2, which start with zero rows, so the tables stop
     * showing the placeholder rows. The save handler sets the same models again, so the swap also
     * happens on the first save.
     */
    private void jPanel1ComponentShown(ComponentEvent evt) {
      tabelpemasukan.setModel(tbl1);
      tabelpengeluaran.setModel(tbl2);  
    }

    /**
     * Saves one entry, with the integer in cjenis choosing the target: 1 means income
     * (tabelpemasukan) and 2 means expense (tabelpengeluaran). Any other integer does nothing, and
     * non-numeric text makes parseInt throw before any database work. Either branch inserts the
     * row, shows it, clears the inputs, reloads the whole table from the database, and then
     * recomputes that side's total.
     */
    private void btsimpanActionPerformed(ActionEvent evt) {
        int jt = Integer.parseInt(cjenis.getText());
        
   if(jt==1) {

        Connection cn;
           
        try {
            // Opens a fresh connection to the tubesdesktop database on the local MySQL server for
            // this single insert, and closes it after executeUpdate.
            cn = DriverManager.getConnection("jdbc:mysql://localhost/tubesdesktop","root","");
            // The statement lists no columns, so the three values fill the table's columns in
            // their defined order: category, amount text, note. The values are bound as parameters
            // rather than pasted into the SQL text.
            PreparedStatement ps = cn.prepareStatement("insert into tabelpemasukan values(?,?,?)");
            // String.valueOf turns the selected item into text, for example "MAKAN"; with no
            // selection it would give the string "null".
            ps.setString(1, String.valueOf(ckategori.getSelectedItem()));
            ps.setString(2, txtnominal.getText());
            ps.setString(3, txtket.getText());
            ps.executeUpdate();
            cn.close();
        } catch (SQLException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
            // Not stored: the row is neither listed nor counted, and the typed values stay.
            return;
        }
        
        // The row is built from the current field values before those fields are cleared, so this
        // order must stay. The reload below replaces it with the database contents. It stays in
        // the table on its own only if the reload fails before clearing the model.
        tbl1.addRow(new Object[]{ckategori.getSelectedItem(), txtnominal.getText(), txtket.getText()});
        tabelpemasukan.setModel(tbl1);
        ckategori.setSelectedItem("");
        txtnominal.setText("");
        txtket.setText("");
        // Reloads tbl1 from the income table, so the row appended above is replaced by the stored
        // copy.
        tabelpemasukan();
        // Runs after the reload, so the total covers every row listed from the database.
        masuk();
             
    } 
    else if(jt==2) {
        // Expense branch: the same steps as the income branch, but against tabelpengeluaran and
        // tbl2, ending with keluar() instead of masuk().
        Connection cn;
      
        try {
            cn = DriverManager.getConnection("jdbc:mysql://localhost/tubesdesktop","root","");
            PreparedStatement ps = cn.prepareStatement("insert into tabelpengeluaran values(?,?,?)");
            ps.setString(1, String.valueOf(ckategori.getSelectedItem()));
            ps.setString(2, txtnominal.getText());
            ps.setString(3, txtket.getText());
            ps.executeUpdate();
            cn.close();
        } catch (SQLException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }

        
        tbl2.addRow(new Object[]{ckategori.getSelectedItem(), txtnominal.getText(), txtket.getText()});
        tabelpengeluaran.setModel(tbl2);
        ckategori.setSelectedItem("");
        txtnominal.setText("");
        txtket.setText("");
        // Reloads tbl2 from the expense table, replacing the row appended just above, the same way
        // the income branch does.
        tabelpengeluaran();
        keluar();
     
    } 
               
     }

    /**
     * Shows the balance in kas as the income total minus the expense total. For example, 500000 -
     * 120000 gives 380000, and a negative result means spending exceeds income. Both fields must
     * hold plain integer text, which masuk() and keluar() write. Their starting value of one space
     * makes parseInt throw NumberFormatException, so at least one save of each type must come
     * first.
     */
    private void bkasActionPerformed(ActionEvent evt) {
         int bil1 = Integer.parseInt(txtmasuk.getText());
         int bil2 = Integer.parseInt(txtkeluar.getText());
         
         int hasil1 = bil1 - bil2;
         
         kas.setText(Integer.toString(hasil1));
    }

    /**
     * Plots the two totals as the categories Pemasukan and Pengeluaran of a single series named
     * warna, in a line chart titled Isi Dompet. Each click opens a new ChartFrame. It needs
     * integer text in txtmasuk and txtkeluar, just as bkasActionPerformed does.
     */
    private void bchartActionPerformed(ActionEvent evt) {
         DefaultCategoryDataset dataset = new DefaultCategoryDataset();
         dataset.setValue(Integer.parseInt(txtmasuk.getText()), "warna", "Pemasukan");
         dataset.setValue(Integer.parseInt(txtkeluar.getText()), "warna", "Pengeluaran");
         
         // The two null arguments leave both axes without a label.
         JFreeChart chart = ChartFactory.createLineChart("Isi Dompet",null,null,dataset);
         
         ChartFrame frame = new ChartFrame("Diagram",chart);
         frame.setVisible(true);
         // Position and size are applied after the frame is shown: 500 by 500 pixels, with its
         // top-left corner at (500, 200).
         frame.setBounds(500,200,500,500);
    }

    private void txtmasukActionPerformed(ActionEvent evt) {
        
    }

    private void cjenisActionPerformed(ActionEvent evt) {
        
    }

    private void ckategoriActionPerformed(ActionEvent evt) {
        
    }

    private void txtnominalActionPerformed(ActionEvent evt) {
        
    }


    /**
     * Entry point: it picks the Nimbus look and feel if installed and logs any failure to set it,
     * keeping the default look in that case. It then builds and shows the window on the Swing
     * event thread.
     */
    public static void main(String args[]) {
      
        try {
            // Stops at the first installed look and feel named Nimbus; if none matches, the
            // default stays in place.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
        }
       
        
        // Construction and setVisible are queued onto the event dispatch thread, where Swing
        // components are meant to be created and used.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new tugasbesar().setVisible(true);
            }
        });
    }
    
   
      
    /**
     * Initial row count for tbl1, so the income model starts with no rows.
     */
    int baris = 0;
    
    /**
     * Column headers shared by all instances; they give tbl1 the same three column names as the
     * placeholder model.
     */
    static Object[] kolom = {"Kategori", "Nominal", "Keterangan"};
    /**
     * Income model shared by the save handler, tabelpemasukan() and masuk(). Instance field
     * initializers run before the constructor body, so it exists before any handler can use it.
     */
    DefaultTableModel tbl1 = new DefaultTableModel(kolom,baris);
    
    int garis = 0;
    
    static Object[] tab = {"Kategori", "Nominal", "Keterangan"};
    /**
     * Expense counterpart of tbl1: tabelpengeluaran() fills it and keluar() reads it through the
     * tabelpengeluaran table.
     */
    DefaultTableModel tbl2 = new DefaultTableModel(tab,garis);
   
    private JButton bchart;
    private JButton bkas;
    private JButton btsimpan;
    private JTextField cjenis;
    private JComboBox<String> ckategori;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel kas;
    private JTable tabelpemasukan;
    private JTable tabelpengeluaran;
    private JTextField txtkeluar;
    private JTextField txtket;
    private JTextField txtmasuk;
    private JTextField txtnominal;

    /**
     * Replaces every row of tbl1 with the rows of the income table. It runs the query first and
     * clears the model only once the query has returned. It then adds columns 1 to 3 of each
     * result row as strings. A failed connection or query is logged and leaves tbl1 as it was.
     */
    private void tabelpemasukan() {
        try {
            Connection cn = DriverManager.getConnection ("jdbc:mysql://localhost/tubesdesktop","root","");
            ResultSet rs = cn.createStatement().executeQuery("SELECT * FROM tabelpemasukan");
            // reload from the database so earlier rows are not listed twice
            tbl1.setRowCount(0);
            
            while (rs.next()) {
                // Columns are read by position, and JDBC counts from 1. The table's first three
                // columns must therefore be category, amount and note in that order. getString
                // returns the amount as text, which masuk() then parses.
                String [] data = {rs.getString(1),rs.getString(2),rs.getString(3)};
                tbl1.addRow(data);
            }
            cn.close();
             
            
        } catch (SQLException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Expense counterpart of tabelpemasukan(): the same query, clear and fill sequence, run
     * against tabelpengeluaran into tbl2, with the same behaviour on failure.
     */
    private void tabelpengeluaran() {
       try {
            Connection cn = DriverManager.getConnection ("jdbc:mysql://localhost/tubesdesktop","root","");
            ResultSet rs = cn.createStatement().executeQuery("SELECT * FROM tabelpengeluaran");
            // reload from the database so earlier rows are not listed twice
            tbl2.setRowCount(0);
            
            // Reads the first three columns by position, as strings, so keluar() can parse column
            // 1 as the amount.
            while (rs.next()) {
                String [] data = {rs.getString(1),rs.getString(2),rs.getString(3)};
                tbl2.addRow(data);
            }
            cn.close();
             
            
        } catch (SQLException ex) {
            Logger.getLogger(tugasbesar.class.getName()).log(Level.SEVERE, null, ex);
        } 
   
    }
    }
