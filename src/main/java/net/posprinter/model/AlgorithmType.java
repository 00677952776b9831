package net.posprinter.model;

/** How a bitmap becomes black and white dots. None: each dot is black when darker than the threshold. */
public enum AlgorithmType {
    None
}
