/*
 * Unmapped serializable holder for one float, pesoMayor, which starts at 0.0.
 */
package calmevex.dominio;

import java.io.Serializable;

public class Paquete implements Serializable{

	private float pesoMayor;

	public float getPesoMayor() {
		return pesoMayor;
	}

	public void setPesoMayor(float pesoMayor) {
		this.pesoMayor = pesoMayor;
	}
}
