import java.util.Random;

/** Individuum mit einem Genom aus Genen, die jeweils 0 oder 1 sind
 */
public class Individuum
{
    private static Random zufall = new Random();
    private int[] gencode;

    /** Erzeugt ein Individuum mit laenge zufaelligen Genen
     */
    public Individuum(int laenge)
    {
        gencode = new int[laenge];
        for(int i = 0; i < laenge; i++) {
            gencode[i] = zufall.nextInt(2);
        }
    }

    /** Erzeugt ein Individuum mit den gegebenen Genen (z.B. ein Kind beim Generationenwechsel)
     */
    public Individuum(int[] gencode)
    {
        this.gencode = gencode;
    }

    public int getLaenge()
    {
        return gencode.length;
    }

    public int getGencode(int i)
    {
        return gencode[i];
    }
}
