package almelix;

/**
 * Entry point with no effect; the window is started from tugasbesar.main.
 */
public class Almelix {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    }
    
}
