import java.awt.Color;
import java.awt.Graphics;

/** Generation mit Damen auf dem Nxn-Schachbrett
 */
public class NDamenGeneration extends Generation
{
    private int n; // Anzahl der Damen
    private int bitsProDame;

    /** Ein Array von Integern (mit Werten 0 oder 1) wird als Dualzahl interpretiert und das Ergebnis zurueckgegeben
     */
    private int codeToDame(int[] damenCode)
    {
        // Reads the bits most significant first, so {1,0,1} gives 5.
        int result = 0;
        for(int i = 0; i < bitsProDame; i++) {
            result *= 2;
            result    += damenCode[i];
        }
        return result;
    } // end of codeToDame

    private int[] individuumToDamen(Individuum individuum)
    {
        int[] result = new int[n];
        int[] damenCode;
        // The genome is split into consecutive blocks of bitsProDame bits. Block k is the row of
        // the queen in column k, so no two queens ever share a column.
        for(int i = 0; i < individuum.getLaenge(); i += bitsProDame) {
            damenCode = new int[bitsProDame];
            for(int j = 0; j < bitsProDame; j++) {
                damenCode[j] = individuum.getGencode(i + j);
            }
            result[i / bitsProDame] = codeToDame(damenCode);
        }
        return result;
    } // end of individuumToDamen

    public NDamenGeneration(int groesse, int n)
    {
        // The genome length is computed inline because super() must come first. For n=8, log2 8 =
        // 3 bits per queen, giving 24 bits in total.
        super(groesse, n* (int)Math.ceil(Math.log(n)/Math.log(2.0))); // zur Ermittlung der Anzahl der Bits pro Dame verwendet man den Logarithmus zur Basis 2
        // When n is not a power of two, codes can exceed n-1. For example, n=5 uses 3 bits and
        // allows rows 5 to 7, which fitness penalizes.
        bitsProDame = (int)Math.ceil(Math.log(n)/Math.log(2.0));
        this.n = n;
    }

    public NDamenGeneration(int groesse)
    {
        this(groesse, 8);
    }

    /** Paint-Methode, um die gespeicherte beste Dame auf der Zeichenfläche graphisch auszugeben
     *  @param g Zeichenflaeche, auf die "gemalt" wird
     */
    public void paint(Graphics g)
    {
        // Board rows start at y=10 to leave room for the fitness text drawn at baseline 10.
        g.clearRect(0, 0, 200, 200);
        int[] damen = individuumToDamen(bestesIndividuum());
        for(int x = 0; x < n; x++) {
            for(int y = 0; y < n; y++) {
                if((x + y) % 2 == 0)
                    g.setColor(Color.white);
                else
                    g.setColor(Color.black);
                // The cell size is the integer 190/n, e.g. 23 pixels for n=8.
                g.fillRect(x * 190 / n, y * 190 / n + 10, 190 / n, 190 / n);
            }
            g.setColor(Color.red);
            g.fillOval(x * 190 / n, damen[x] * 190 / n + 10, 190 / n, 190 / n);
        }
        g.setColor(Color.black);
        g.drawString("max. Fitness= " + fitness(bestesIndividuum()), 0, 10);
    } // end of paint

    public int fitness(Individuum individuum)
    {
        // The best score is n*n (64 for n=8). An off-board queen costs n, and each pair sharing a
        // row or diagonal costs 1, counted once since j starts after i.
        int fitness = n* n;
        int[] damen = individuumToDamen(individuum);
        for(int i = 0; i < n; i++) {
            if(damen[i] >= n) // Dame liegt ausserhalb des Brettes
                fitness -= n;
            else {    // wenn in irgeneiner Zeile eine 2. Dame ist
                for(int j = i + 1; j < n; j++)
                    if(damen[i] == damen[j])
                        fitness--;
                // Diagonale von links unten nach rechts oben enthaelt eine Dame?
                for(int j = i + 1; j < n; j++)
                    if(damen[i] + i == damen[j] + j)
                        fitness--;
                // Diagonale von links oben nach rechts unten enthaelt eine Dame?
                for(int j = i + 1; j < n; j++)
                    if(damen[i] - i == damen[j] - j)
                        fitness--;
            }
        }
        return fitness;
    } // end of fitness
}
