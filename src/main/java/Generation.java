import java.awt.Graphics;
import java.util.Random;

/** Population von Individuen fuer einen genetischen Algorithmus
 */
public abstract class Generation
{
    protected Individuum[] population;
    protected Random zufall = new Random();
    private double mutationsrate;
    private double kreuzungsrate;

    /** Erzeugt eine Population von groesse zufaelligen Individuen mit je laenge Genen
     */
    public Generation(int groesse, int laenge)
    {
        population = new Individuum[groesse];
        for(int i = 0; i < groesse; i++) {
            population[i] = new Individuum(laenge);
        }
    }

    public void setMutationsrate(double mutationsrate)
    {
        this.mutationsrate = mutationsrate;
    }

    public void setKreuzungsrate(double kreuzungsrate)
    {
        this.kreuzungsrate = kreuzungsrate;
    }

    public abstract void paint(Graphics g);

    public abstract int fitness(Individuum individuum);

    /** Das Individuum der aktuellen Population mit der hoechsten Fitness
     */
    public Individuum bestesIndividuum()
    {
        Individuum bestes = population[0];
        int besteFitness = fitness(bestes);
        for(int i = 1; i < population.length; i++) {
            int f = fitness(population[i]);
            if(f > besteFitness) {
                bestes = population[i];
                besteFitness = f;
            }
        }
        return bestes;
    } // end of bestesIndividuum

    /** Turnierauswahl: das fitteste von turniergroesse zufaellig gezogenen Individuen
     */
    private Individuum turnier(int turniergroesse)
    {
        Individuum sieger = population[zufall.nextInt(population.length)];
        int siegerFitness = fitness(sieger);
        for(int i = 1; i < turniergroesse; i++) {
            Individuum gegner = population[zufall.nextInt(population.length)];
            int f = fitness(gegner);
            if(f > siegerFitness) {
                sieger = gegner;
                siegerFitness = f;
            }
        }
        return sieger;
    } // end of turnier

    /** Kind mit den Genen von vorn bis vor den Schnitt und von hinten ab dem Schnitt; jedes Gen
     *  kippt mit der Mutationsrate
     */
    private Individuum kind(Individuum vorn, Individuum hinten, int schnitt)
    {
        int[] gencode = new int[vorn.getLaenge()];
        for(int i = 0; i < gencode.length; i++) {
            gencode[i] = (i < schnitt ? vorn : hinten).getGencode(i);
            if(zufall.nextDouble() < mutationsrate)
                gencode[i] = 1 - gencode[i];
        }
        return new Individuum(gencode);
    } // end of kind

    /** Ersetzt die Population durch gleich viele Kinder von Eltern aus Turnieren der gegebenen Groesse
     */
    public void generationenwechsel(int turniergroesse)
    {
        Individuum[] kinder = new Individuum[population.length];
        for(int i = 0; i < kinder.length; i += 2) {
            Individuum vater = turnier(turniergroesse);
            Individuum mutter = turnier(turniergroesse);
            int schnitt = vater.getLaenge(); // ohne Kreuzung sind die Kinder Kopien der Eltern
            if(zufall.nextDouble() < kreuzungsrate)
                schnitt = zufall.nextInt(schnitt + 1);
            kinder[i] = kind(vater, mutter, schnitt);
            if(i + 1 < kinder.length)
                kinder[i + 1] = kind(mutter, vater, schnitt);
        }
        population = kinder;
    } // end of generationenwechsel
}
