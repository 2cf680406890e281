/*
 * A fixed-layout Swing window for running a genetic algorithm on the N-queens problem and viewing
 * its progress. Startgeneration reads the population size, queen count, mutation rate and
 * crossover rate from the text fields, builds an NDamenGeneration and paints its best individual
 * into the left-hand panel. Schritt and Schritte advance that shared generation with
 * generationenwechsel, then repaint, so they need Startgeneration to have been pressed first.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Gui extends JFrame
{
    /**
     * Null until Startgeneration is pressed; each later press replaces it with a fresh population,
     * discarding the previous one.
     */
    private Generation generation;

    public Gui(String title)
    {
        super(title);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        int frameWidth = 485;
        int frameHeight = 272;
        setSize(frameWidth, frameHeight);

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window on screen; for example, a 1920-pixel-wide screen gives x = (1920 -
        // 485) / 2 = 717.
        int x = (d.width - getSize().width) / 2;
        int y = (d.height - getSize().height) / 2;
        setLocation(x, y);

        Container cp = getContentPane();
        // With no layout manager, each component below is placed only by its setBounds call;
        // without that call it would have zero size and not show.
        cp.setLayout(null);

        // Anfang Komponenten

        jPanel1.setBounds(256, 16, 200, 200);
        cp.add(jPanel1);
        jButton1.setBounds(120, 104, 123, 25);
        jButton1.setText("Startgeneration");
        // Each anonymous listener just forwards the click to the matching public handler method
        // below.
        jButton1.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButton1_ActionPerformed(evt);
                }
            }
        );
        cp.add(jButton1);
        jtfAnzahl.setBounds(24, 104, 73, 24);
        jtfAnzahl.setText("50");
        cp.add(jtfAnzahl);
        jButton2.setBounds(24, 144, 219, 25);
        jButton2.setText("Schritt");
        jButton2.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButton2_ActionPerformed(evt);
                }
            }
        );
        cp.add(jButton2);
        jLabel1.setBounds(32, 16, 115, 16);
        jLabel1.setText("Mutationsrate:");
        jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel1);
        jtfMutation.setBounds(152, 16, 73, 24);
        jtfMutation.setText("0.01");
        cp.add(jtfMutation);
        jLabel2.setBounds(32, 40, 104, 16);
        jLabel2.setText("Kreuzungsrate:");
        jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel2);
        jtfKreuzung.setBounds(152, 40, 73, 24);
        jtfKreuzung.setText("0.5");
        cp.add(jtfKreuzung);
        jtfSchritte.setBounds(24, 176, 73, 24);
        jtfSchritte.setText("100");
        cp.add(jtfSchritte);
        jButton3.setBounds(120, 176, 123, 25);
        jButton3.setText("Schritte");
        jButton3.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButton3_ActionPerformed(evt);
                }
            }
        );
        cp.add(jButton3);
        jtfDamen.setBounds(152, 72, 73, 24);
        jtfDamen.setText("8");
        cp.add(jtfDamen);
        jLabel3.setBounds(32, 72, 102, 16);
        jLabel3.setText("Damenanzahl:");
        jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel3);

        // Ende Komponenten

        setResizable(false);
        setVisible(true);
    }


    /**
     * Also uses a null layout and holds no child components; it serves purely as a 200 x 200
     * drawing surface whose Graphics is handed to paint.
     */
    private JPanel jPanel1 = new JPanel(null);
    private JButton jButton1 = new JButton();
    private JTextField jtfAnzahl = new JTextField();
    private JButton jButton2 = new JButton();
    private JLabel jLabel1 = new JLabel();
    private JTextField jtfMutation = new JTextField();
    private JLabel jLabel2 = new JLabel();
    private JTextField jtfKreuzung = new JTextField();
    private JTextField jtfSchritte = new JTextField();
    private JButton jButton3 = new JButton();
    private JTextField jtfDamen = new JTextField();
    private JLabel jLabel3 = new JLabel();

    public void jButton1_ActionPerformed(ActionEvent evt)
    {
        // parseInt throws NumberFormatException on non-numeric text; if this line throws, the old
        // generation stays in place, but if a rate parse below throws, the new generation is
        // already stored without that rate.
        generation = new NDamenGeneration(Integer.parseInt(jtfAnzahl.getText()), Integer.parseInt(jtfDamen.getText()));
        generation.setMutationsrate(Double.parseDouble(jtfMutation.getText()));
        generation.setKreuzungsrate(Double.parseDouble(jtfKreuzung.getText()));
        generation.paint(jPanel1.getGraphics());
    } // end of jButton1_ActionPerformed

    public void jButton2_ActionPerformed(ActionEvent evt)
    {
        // generation stays null until Startgeneration is pressed; until then Schritt does nothing.
        if (generation == null) return;
        generation.generationenwechsel(2);
        generation.paint(jPanel1.getGraphics());
    }

    public void jButton3_ActionPerformed(ActionEvent evt)
    {
        // The step count is read from the field, and the board is painted only once after all
        // steps. Before Startgeneration, generation is null and Schritte does nothing.
        if (generation == null) return;
        // The field is re-parsed on every loop test, so its text must stay a valid integer; a
        // value of 0 or less runs no steps but still repaints.
        for(int i = 0; i < Integer.parseInt(jtfSchritte.getText()); i++) {
            generation.generationenwechsel(3);
        }
        generation.paint(jPanel1.getGraphics());
    }

    public static void main(String[] args)
    {
        // The constructor itself calls setVisible, so creating the frame is enough to open the
        // window.
        new Gui("Gui");
    }
}
