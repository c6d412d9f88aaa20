package tasks;

public class IndexedTask {

    public IndexedTask() {
    }

    public IndexedTask(int p0, fennorix.virtual.Asistencias.AsistenciasMedicasActivity p1) {
    }
}
