// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * Marks a camera parameter value.
 */
public interface ControlParameter {
}
