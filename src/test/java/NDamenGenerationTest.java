/*
 * Tests the queens generation built on Generation. The helpers damen and gleich build individuals
 * with chosen genes, and startgeneration uses the window's default rates. Each test covers one
 * step: the start population and its drawing, fitness values, mutation and copying in
 * generationenwechsel, one-point crossover, and tournament selection.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

public class NDamenGenerationTest
{
    /** Individuum, dessen Damen in den gegebenen Zeilen stehen, jede Zeile mit bits Bits kodiert
     */
    private static Individuum damen(int bits, int... zeilen)
    {
        int[] gencode = new int[bits * zeilen.length];
        for(int i = 0; i < gencode.length; i++) {
            // Writes each row value most significant bit first, since >> binds tighter than &. For
            // bits 3 and row 4, the genes at i 3 to 5 are 4>>2&1, 4>>1&1 and 4>>0&1, which gives
            // 1, 0, 0.
            gencode[i] = zeilen[i / bits] >> (bits - 1 - i % bits) & 1;
        }
        return new Individuum(gencode);
    }

    /**
     * All genes get the same value, so a cut between two such parents shows up as exactly one
     * change from 0 to 1.
     */
    private static Individuum gleich(int gen, int laenge)
    {
        int[] gencode = new int[laenge];
        Arrays.fill(gencode, gen);
        return new Individuum(gencode);
    }

    /** Wie Gui.jButton1_ActionPerformed mit den Vorgaben des Fensters
     */
    private static NDamenGeneration startgeneration(int anzahl, int damen)
    {
        NDamenGeneration generation = new NDamenGeneration(anzahl, damen);
        generation.setMutationsrate(0.01);
        generation.setKreuzungsrate(0.5);
        return generation;
    }

    @Test
    public void startgenerationMaltDasBesteBrett()
    {
        NDamenGeneration generation = startgeneration(50, 8);
        assertEquals(50, generation.population.length);
        for(Individuum individuum : generation.population) {
            // Eight queens at three bits each, the same layout damen(3, ...) writes.
            assertEquals(24, individuum.getLaenge());
            assertTrue(generation.fitness(individuum) <= generation.fitness(generation.bestesIndividuum()));
        }

        BufferedImage bild = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        generation.paint(bild.createGraphics());
        // Felder von 190 / 8 = 23 Pixeln ab y=10; je Spalte genau eine rote Dame, sonst Schachbrettfarben
        for(int x = 0; x < 8; x++) {
            int rote = 0;
            for(int y = 0; y < 8; y++) {
                // Samples a point inside each square, offset from its top-left corner: for x 1
                // that is 1*190/8+11 = 34. The mask drops the alpha byte before comparing colours.
                int farbe = bild.getRGB(x * 190 / 8 + 11, y * 190 / 8 + 21) & 0xFFFFFF;
                if(farbe == 0xFF0000)
                    rote++;
                else
                    assertEquals((x + y) % 2 == 0 ? 0xFFFFFF : 0x000000, farbe);
            }
            assertEquals(1, rote, "Spalte " + x);
        }
    }

    @Test
    public void fitnessZiehtJePaarEinsUndJeDameAusserhalbNAb()
    {
        NDamenGeneration acht = new NDamenGeneration(1, 8);
        // Both conflict-free placements score n squared (64 for eight queens, 25 for five). Moving
        // the fifth queen to row 7, outside 0 to 4, costs 5 points.
        assertEquals(64, acht.fitness(damen(3, 0, 4, 7, 5, 2, 6, 1, 3)));
        // Spalten 0 und 7 in Zeile 0, Spalten 6 und 7 auf einer Diagonale von links unten
        assertEquals(62, acht.fitness(damen(3, 0, 4, 7, 5, 2, 6, 1, 0)));
        // alle 28 Paare auf der Diagonale von links oben
        assertEquals(36, acht.fitness(damen(3, 0, 1, 2, 3, 4, 5, 6, 7)));

        NDamenGeneration fuenf = new NDamenGeneration(1, 5);
        assertEquals(25, fuenf.fitness(damen(3, 0, 2, 4, 1, 3)));
        assertEquals(20, fuenf.fitness(damen(3, 0, 2, 4, 1, 7)));
    }

    @Test
    public void schrittKipptMitMutationsrateEinsJedesGenUndBehaeltEsOhne()
    {
        // With only one individual, each tournament returns it. Crossover 0 keeps the cut at the
        // full length, so every child is a copy of the father, with each gene flipped because
        // nextDouble() < 1.0 always holds.
        NDamenGeneration generation = startgeneration(1, 8);
        Individuum vorher = generation.bestesIndividuum();
        generation.setMutationsrate(1.0);
        generation.setKreuzungsrate(0.0);
        generation.generationenwechsel(2);
        Individuum gekippt = generation.bestesIndividuum();
        generation.setMutationsrate(0.0);
        generation.generationenwechsel(2);
        for(int i = 0; i < 24; i++) {
            assertEquals(1 - vorher.getGencode(i), gekippt.getGencode(i));
            assertEquals(gekippt.getGencode(i), generation.bestesIndividuum().getGencode(i));
        }
    }

    @Test
    public void kreuzungSchneidetAnEinerStelle()
    {
        NDamenGeneration generation = startgeneration(20, 8);
        // A fixed seed makes the tournament draws and cut points repeatable. The last assertion
        // depends on it.
        generation.zufall = new Random(1);
        for(int i = 0; i < 20; i++) {
            // Alternating all-0 and all-1 parents. A cut drawn from 0 to 24 inside the genome
            // gives exactly one switch when the parents differ.
            generation.population[i] = gleich(i % 2, 24);
        }
        generation.setMutationsrate(0.0);
        generation.setKreuzungsrate(1.0);
        generation.generationenwechsel(2);

        int gemischte = 0;
        assertEquals(20, generation.population.length);
        for(Individuum kind : generation.population) {
            assertEquals(24, kind.getLaenge());
            int wechsel = 0;
            for(int i = 1; i < 24; i++) {
                if(kind.getGencode(i) != kind.getGencode(i - 1))
                    wechsel++;
            }
            assertTrue(wechsel <= 1);
            gemischte += wechsel;
        }
        assertTrue(gemischte > 0);
    }

    @Test
    public void turnierVerdraengtDieSchwaecheren()
    {
        NDamenGeneration generation = startgeneration(20, 8);
        generation.zufall = new Random(1);
        for(int i = 0; i < 20; i++) {
            // Half are all zeros, half the solution scoring 64. With no crossover or mutation,
            // every child copies a tournament winner. That winner is the weaker kind only if all
            // three draws pick it.
            generation.population[i] = i % 2 == 0 ? gleich(0, 24) : damen(3, 0, 4, 7, 5, 2, 6, 1, 3);
        }
        generation.setMutationsrate(0.0);
        generation.setKreuzungsrate(0.0);
        for(int i = 0; i < 10; i++) {
            generation.generationenwechsel(3);
        }
        for(Individuum individuum : generation.population) {
            assertEquals(64, generation.fitness(individuum));
        }
    }
}
